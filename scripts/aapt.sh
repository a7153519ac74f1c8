#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar, puts their classes.jar (and libs/*.jar) on the
# class path (target/classes; androidx.test:monitor's on the test class path), and links the app's
# resources with every AAR's in one aapt call: R for com.cybevo.youcar and for each library package,
# and target/resources.ap_, which Robolectric reads through com/android/tools/test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target X=$PWD/target/aar-x
rm -rf "$X" "$T/generated-sources/r"
mkdir -p "$X" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"
res=() pkgs=()
for aar in "$T"/aar/*.aar; do
  n=$(basename "$aar" .aar) d=$X/$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$d"
  case $n in monitor-*) out=$T/test-classes ;; *) out=$T/classes ;; esac
  mkdir -p "$d/classes"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$d/classes"
  done
  # SmartRefreshLayout's AARs are still built on the support library: jetify them as Gradle would
  case $n in refresh-*) python3 scripts/jetify.py "$d/classes" ;; esac
  cp -r "$d/classes/." "$out/"
  if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then
    # aapt 10 knows <item type="id"> but not the newer <id> tag that lifecycle and savedstate use
    sed -i 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' "$d"/res/values*/*.xml
    res+=(-S "$d/res")
  fi
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && [[ " ${pkgs[*]} " != *" $pkg "* ]] && pkgs+=("$pkg")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  -J "$T/generated-sources/r" -F "$T/resources.ap_" --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_resources=$PWD/src/main/res
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$T/resources.ap_
android_custom_package=com.cybevo.youcar
P
