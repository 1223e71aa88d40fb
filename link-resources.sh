#!/usr/bin/env bash
# Links the app's resources with Debian's aapt, in place of the Android build: unpacks the AARs that Maven
# copied to target/aars, puts their classes in target/classes, makes R.java for the app and each AAR's
# package, the resource apk target/app.ap_ (with the assets), and the file through which Robolectric finds them.
set -euo pipefail
cd "$(dirname "$0")"
t=target
rm -rf $t/aar $t/lstar
mkdir -p $t/aar $t/classes/com/android/tools $t/generated-sources/r $t/lstar/res/values
res=() pkgs=()
for a in $t/aars/*.aar; do
  d=$t/aar/$(basename "$a" .aar)
  unzip -qo "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d $t/classes; fi
  done
  if [ -d "$d/res" ]; then
    # aapt v1 reads neither <id name=".."/> nor a format on an attr of the android namespace.
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's/<id name=/<item type="id" name=/g' -e '/<attr [^>]*name="android:/ s/ format="[^"]*"//' {} +
    res+=(-S "$d/res")
  fi
  pkgs+=("$(grep -o -m1 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)")
done
# Debian's framework-res (API 29) lacks android:lStar (API 31), which androidx.core uses: a second
# framework apk declares it with its id in android-all.
echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' \
  > $t/lstar/AndroidManifest.xml
echo '<resources><attr name="lStar" format="float"/><public type="attr" name="lStar" id="0x01010647"/></resources>' \
  > $t/lstar/res/values/attrs.xml
aapt package -f -x -M $t/lstar/AndroidManifest.xml -S $t/lstar/res -F $t/lstar/lstar.apk
# aapt warns for each use of lStar that its id lies past the first apk's attrs; those lines are dropped.
{ aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk -I $t/lstar/lstar.apk \
  -J $t/generated-sources/r -F $t/app.ap_ --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  2>&1 1>&3 | { grep -v 'ResourceType W' >&2 || true; }; } 3>&1
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.calnorix.furniture_modaddon\n' \
  "$PWD/src/main/AndroidManifest.xml" "$PWD/$t/app.ap_" > $t/classes/com/android/tools/test_config.properties
