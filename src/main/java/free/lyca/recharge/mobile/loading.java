/*
 * Reads the reference, number and email from serializable extras and shows each in its own text
 * view. The three strings are final locals captured by the click listener, so the button forwards
 * exactly what arrived when the screen was created. They come in under reference, numero and email
 * and go out under reff, num and ema.
 */
package free.lyca.recharge.mobile;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * Shows the three values that Num sends and hands them on to Num2 under the keys it reads.
 */
public class loading extends AppCompatActivity {

    TextView rfcView;
    TextView numberView;
    TextView emailView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);

        // The cast throws ClassCastException if an extra holds something other than a String; a
        // missing extra gives null.
        final String rfcText = (String) getIntent().getSerializableExtra("reference");
        final String numberText = (String) getIntent().getSerializableExtra("numero");
        final String emailText = (String) getIntent().getSerializableExtra("email");

        rfcView = findViewById(R.id.textView12);
        // String.valueOf turns a null extra into the text "null" instead of throwing.
        rfcView.setText(String.valueOf(rfcText));
        numberView = findViewById(R.id.textView13);
        numberView.setText(String.valueOf(numberText));
        emailView = findViewById(R.id.textView14);
        emailView.setText(String.valueOf(emailText));


        Button btnn = findViewById(R.id.btnnx);
        btnn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(loading.this, Num2.class);
                i.putExtra("num", numberText);
                i.putExtra("ema", emailText);
                i.putExtra("reff", rfcText);
                startActivity(i);
            }

        });
    }
}
