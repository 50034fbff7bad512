#!/bin/sh
# Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin has copied every AAR
# to target/aar-files. It
#  1. unpacks each AAR to target/aar/NAME and its classes.jar (and libs/*.jar) into target/classes,
#     which is on javac's and Surefire's class paths;
#  2. runs Debian's aapt 1 over the app's res/ plus every AAR's res/, writing R.java for the app and
#     for each library package (--extra-packages) and the resource APK that Robolectric loads
#     (src/test/resources/com/android/tools/test_config.properties).
set -e
T=target
M=src/main
FW=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f $FW ]; then
  echo "aapt.sh: needs: apt-get install -y aapt android-framework-res unzip" >&2; exit 1
fi
rm -rf $T/aar $T/generated-sources/r
mkdir -p $T/aar $T/classes $T/generated-sources/r
RES=""; PKGS=""
for f in $T/aar-files/*.aar; do
  d=$T/aar/$(basename "$f" .aar)
  unzip -qo "$f" -d "$d"
  unzip -qo "$d/classes.jar" -d $T/classes
  for j in "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d $T/classes; fi
  done
  if [ -f "$d/res/values/values.xml" ]; then
    # two spellings that aapt 1 rejects: <id name=".."/> and a format= on an android: attr
    sed -i -E \
      -e 's#<id name="([^"]*)"/>#<item type="id" name="\1"/>#' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#' \
      "$d/res/values/values.xml"
  fi
  if [ -d "$d/res" ]; then RES="$RES -S $d/res"; fi
  # an R class only for libraries whose code uses resources (non-empty R.txt)
  if [ -s "$d/R.txt" ]; then
    PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)"
  fi
done
ASSETS=""; if [ -d $M/assets ]; then ASSETS="-A $M/assets"; fi
# the first -S wins a clash, so the app's res/ comes first
aapt package -f -m --auto-add-overlay \
  -M $M/AndroidManifest.xml -I $FW -S $M/res $RES $ASSETS \
  -J $T/generated-sources/r -F $T/app.ap_ --extra-packages "${PKGS#:}"
