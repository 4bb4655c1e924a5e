#!/bin/bash
# Unpack the AARs copied by maven-dependency-plugin, put their classes on the class path
# (target/classes), run aapt over app + AAR resources, tell Robolectric where the .ap_ is.
set -euo pipefail; shopt -s extglob nullglob
T=target; rm -rf $T/aar $T/generated-sources/r; mkdir -p $T/aar $T/generated-sources/r $T/classes
RES=(src/main/res); ASSETS=(); PKGS=()
# -S order = priority: support-lib AARs first, so their abc_* layouts/styles win over androidx ones
for f in $T/aar-files/@(com.android.support|android.arch).* $T/aar-files/!(com.android.support.*|android.arch.*); do
  d=$T/aar/$(basename "$f" .aar); unzip -qo "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do unzip -qo "$j" -d $T/classes; done
  [ -d "$d/res" ] && RES+=("$d/res")
  [ -d "$d/assets" ] && ASSETS+=(-A "$d/assets")
  PKGS+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
java build/DedupAttrs.java "${RES[@]}"
S=(); for r in "${RES[@]}"; do S+=(-S "$r"); done
aapt package -f -m --auto-add-overlay -J $T/generated-sources/r -M src/main/AndroidManifest.xml \
  "${S[@]}" "${ASSETS[@]}" --extra-packages "$(IFS=:; echo "${PKGS[*]}")" \
  -I /usr/share/android-framework-res/framework-res.apk -F $T/resources.ap_
mkdir -p $T/test-classes/com/android/tools
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' \
  "$PWD/src/main/AndroidManifest.xml" "$PWD/$T/resources.ap_" > $T/test-classes/com/android/tools/test_config.properties
echo "aapt: ${#PKGS[@]} AARs"
