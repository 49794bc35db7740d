#!/bin/sh
# Unpacks the AndroidX AARs, makes R with Debian's aapt and writes Robolectric's test_config.properties.
set -e
T=target
mkdir -p $T/aar $T/classes/com/android/tools $T/generated-sources/r
RES=""
PKGS="com.qianfan.baidu"
for a in $T/aars/*.aar; do
  n=$(basename "$a" .aar)
  d=$T/aar/$n
  if [ ! -d "$d" ]; then
    mkdir -p "$d" && unzip -q -o "$a" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d $T/classes -x 'META-INF/*'
  fi
  if [ -d "$d/res" ]; then
    RES="$RES -S $d/res"
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    PKGS="$PKGS:$p"
  fi
done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res $RES \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r -F $T/classes/resources.ap_ \
  --extra-packages "$PKGS"
B=$(pwd)
cat > $T/classes/com/android/tools/test_config.properties <<P
android_resource_apk=$B/$T/classes/resources.ap_
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_custom_package=com.cyvimex.zhangshangbaiyin
P
