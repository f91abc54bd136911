#!/usr/bin/env bash
# Run by Maven at generate-sources: unpacks the AARs that target/aar holds, puts their classes
# on the classpath (target/classes; the test-only ones in target/test-libs), and links their
# resources and the app's with Debian's aapt2. Every resource of the app gets the id that
# R.java gives it; the library R classes are generated, the app's own R.java stays.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
t="$base/target"
pkg=com.vallalin.calculator.utility
rjava="$base/src/main/java/com/vallalin/calculator/utility/R.java"
mkdir -p "$t/classes" "$t/test-libs" "$t/flat" "$t/generated-sources/aapt"

awk '/final class [a-z]+ *\{/{t=$5} /public static int/{gsub(/;/,"",$6); printf "'$pkg':%s/%s = 0x%08x\n", t, $4, $6}' \
  "$rjava" > "$t/stable-ids.txt"

unpack() { # aar, folder its classes go to
  local name dir
  name=$(basename "$1" .aar); dir="$t/aar-x/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -q -o "$1" -d "$dir"
  fi
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$2" -x 'META-INF/*'
  [ -d "$dir/libs" ] && for j in "$dir"/libs/*.jar; do unzip -q -o "$j" -d "$2" -x 'META-INF/*'; done
  return 0
}

for a in "$t"/test-aar/*.aar; do unpack "$a" "$t/test-libs"; done

zips=(); pkgs=()
for a in "$t"/aar/*.aar; do
  unpack "$a" "$t/classes"
  name=$(basename "$a" .aar); dir="$t/aar-x/$name"
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -n "$p" ] && pkgs+=("$p")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    [ -f "$t/flat/$name.zip" ] || aapt2 compile --dir "$dir/res" -o "$t/flat/$name.zip"
    zips+=("$t/flat/$name.zip")
  fi
done

rm -f "$t/flat/app.zip"
aapt2 compile --dir "$base/src/main/res" -o "$t/flat/app.zip"
extra=$(IFS=:; echo "${pkgs[*]}")
aapt2 link -I /usr/share/android-framework-res/framework-res.apk \
  --manifest "$base/src/main/AndroidManifest.xml" --auto-add-overlay \
  --stable-ids "$t/stable-ids.txt" --extra-packages "$extra" \
  -o "$t/resources.ap_" --java "$t/generated-sources/aapt" "${zips[@]}" -R "$t/flat/app.zip"
rm -f "$t/generated-sources/aapt/com/vallalin/calculator/utility/R.java"

# Robolectric reads the manifest and the linked resources from here.
mkdir -p "$t/test-libs/com/android/tools"
cat > "$t/test-libs/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=$pkg
PROPS
