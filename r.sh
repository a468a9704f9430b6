#!/usr/bin/env bash
# Run by Maven in generate-sources. Unpacks the AARs that Maven copied (their classes into target/classes,
# the test ones' into target/aar-test/classes), then has Debian's aapt make R for com.zm.sport_zy,
# com.yx.mljhrj and every AAR package with resources, with one set of ids, and the resource apk
# that Robolectric loads.
set -euo pipefail
t=target
mkdir -p $t/classes $t/aar-test/classes $t/generated-sources/r
res=() pkgs=com.yx.mljhrj
for aar in $t/aar/*.aar; do
  d=${aar%.aar}
  rm -rf "$d" && unzip -q "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $t/classes
  [ -d "$d/res" ] && res+=(-S "$d/res")
  [ -s "$d/R.txt" ] && pkgs+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
done
for aar in $t/aar-test/*.aar; do
  unzip -qo "$aar" classes.jar -d $t/aar-test && unzip -qo $t/aar-test/classes.jar -d $t/aar-test/classes
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
  -J $t/generated-sources/r --extra-packages "$pkgs" -F $t/resources.ap_
