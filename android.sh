#!/usr/bin/env bash
# The Android build steps Maven lacks, run by the pom in phase initialize:
# unpack the AARs' classes, run Debian's aapt for R and the resource apk, and write
# Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")"
T=$PWD/target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
# Wiped so that classes of AARs no longer listed don't stay behind.
rm -rf "$T/aar" "$T/classes" "$T/test-classes" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes" "$T/test-classes" "$T/generated-sources/r"

res=()
pkgs=()
unpack() { # $1: the AAR, $2: the class folder
  local d="$T/aar/$(basename "$1" .aar)"
  mkdir -p "$d"
  unzip -qo "$1" -d "$d"
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$2"; fi
  for j in "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$2"; fi
  done
}

for a in "$T"/aars/main/*.aar; do
  unpack "$a" "$T/classes"
  d="$T/aar/$(basename "$a" .aar)"
  if [ -d "$d/res" ]; then
    # aapt v1 reads neither the <id name=".."/> shorthand nor android:lStar (newer than its framework).
    find "$d/res" -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e '/<attr name="android:lStar"\s*\/>/d' \
      -e 's# android:lStar="[^"]*"##g' {} +
    res+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -n 1 | cut -d'"' -f2)")
  fi
done

# Test AARs: the ones not already unpacked for main.
for a in "$T"/aars/all/*.aar; do
  if [ ! -f "$T/aars/main/$(basename "$a")" ]; then unpack "$a" "$T/test-classes"; fi
done

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I "$FRAMEWORK" -J "$T/generated-sources/r" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -F "$T/resources.ap_"

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.welnerix.rivoyage.crew
EOF
