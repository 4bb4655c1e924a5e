/*
 * Shows the intro layout and waits for a tap on btnStart, which starts Num through an explicit
 * intent with no extras. The tests reach this screen from the splash timer and from each result
 * screen's menu button.
 */
package free.lyca.recharge.mobile;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class Intro_L extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro__l);

        Button btnS = findViewById(R.id.btnStart);
        btnS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Intro_L.this, Num.class);
                startActivity(i);
            }
        });
    }
}
