#!/bin/bash
# Puts the unpacked AARs' classes on the class path, then makes every R and the resource apk with
# Debian's aapt, and tells Robolectric where they are.
set -e
T=target
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
for a in $T/aar-test/*.aar; do unzip -qqo "$a" classes.jar -d $T/aar-test; unzip -qqo $T/aar-test/classes.jar -d $T/test-classes; done
res=() pkgs=()
for a in $T/aar/*.aar; do
  d=${a%.aar}; [ "$a" -nt "$d" ] && rm -rf "$d" && unzip -qqo "$a" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do [ ! -f "$j" ] || unzip -qqo "$j" -d $T/classes; done
  if [ -d "$d/res" ]; then
    # aapt v1 reads <id name="x"/> only in its long form
    grep -rlE '<id name=' "$d/res" | xargs -r sed -i -E 's#<id name="([^"]*)"[^/]*/>#<item type="id" name="\1"/>#g'
    res+=(-S "$d/res")
  fi
  pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1))
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.zendedor.cuteanimegirlwallpaper
PROPS
