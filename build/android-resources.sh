#!/usr/bin/env bash
# Android side of the Maven build, with Debian's aapt (packages aapt and android-framework-res):
# puts every AAR's classes on the class path (target/classes), compiles the manifest and the
# resources of the app and of the AARs into target/app-resources.apk (read by Robolectric), and
# writes R.java for the app and for each library package into target/generated-sources/r.
set -euo pipefail
target=$1
framework=$2
base=$(cd "$(dirname "$0")/.." && pwd)
work=$target/aar
gen=$target/generated-sources/r
rm -rf "$work" "$gen"
mkdir -p "$work" "$gen" "$target/classes"
res=()
packages=()
for aar in "$target"/aars/*.aar; do
  dir=$work/$(basename "$aar" .aar)
  mkdir -p "$dir"
  unzip -qo "$aar" -d "$dir" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 2>/dev/null || true
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$target/classes"; fi
  done
  if [ -d "$dir/res" ]; then
    # aapt 1 reads neither the short id form nor android:lStar (API 31; framework-res is API 29).
    find "$dir/res" -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)" */>#<item name="\1" type="id"/>#g' \
      -e 's#<attr name="android:lStar" */>##g' -e 's# android:lStar="[^"]*"##g' {} +
    res+=(-S "$dir/res")
    packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res[@]}" \
  -I "$framework" --extra-packages "$extra" -J "$gen" -F "$target/app-resources.apk"
# androidx.core reads R.styleable.ColorStateListItem_android_lStar; with lStar dropped it reads alpha.
core_r=$gen/androidx/core/R.java
if [ -f "$core_r" ]; then
  sed -i -E 's#^( *)public static final int ColorStateListItem_android_alpha = ([0-9]+);#&\n\1public static final int ColorStateListItem_android_lStar = \2;#' "$core_r"
fi
