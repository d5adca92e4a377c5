#!/usr/bin/env bash
# Unpacks the Android libraries (AARs) that Maven copied to target/aars: their classes go into
# target/classes, where javac and surefire both see them. Then runs Debian's aapt over the app's and
# the libraries' resources: target/app.ap_ for Robolectric, and the libraries' R classes in
# target/generated-sources/r. The app's own R is the committed src/main/java/.../R.java.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target; U=$T/aar; GEN=$T/generated-sources/r
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$U" "$GEN"; mkdir -p "$U" "$GEN" "$T/classes"
res=(-S src/main/res); pkgs=()
for a in "$T"/aars/*.aar; do
  d=$U/$(basename "$a" .aar)
  unzip -qo "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -x 'META-INF/*' -d "$T/classes" 2>/dev/null || true
  done
  pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  # aapt 1 fix-ups: <id> items, format= on android: attrs, and "@id/" outside values.
  find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's/<id name=/<item type="id" name=/g' \
    -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' \
    -e 's/(<attr name="android:[^"]*") format="[^"]*"/\1/g' {} +
  find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's/"@id\//"@+id\//g' {} +
  res+=(-S "$d/res")
done
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
extra=$(printf '%s\n' "${pkgs[@]}" | grep -v '^$' | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml \
  -I "$FRAMEWORK" "${res[@]}" "${assets[@]}" --extra-packages "$extra" -J "$GEN" -F "$T/app.ap_" \
  > "$T/aapt.log" 2>&1 || { grep -v 'nothing matches overlay' "$T/aapt.log"; exit 1; }
rm -f "$GEN/com/example/brokingapp/R.java"
