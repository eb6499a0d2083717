#!/bin/bash
# Android step (run by maven-antrun in generate-sources, after dependency:copy-dependencies put
# every .aar into target/aar-files).
# 1. unpacks each AAR; its classes.jar (+ libs/*.jar) go into target/classes
# 2. merges the app's res/ with every AAR's res/, compiles them with Debian's aapt (v1)
# into target/resources.ap_ (the APK Robolectric loads) and writes R.java for the app package
# and for every library package that has resources (R.txt non-empty).
# usage: android-prep.sh <basedir> <builddir>
set -euo pipefail
B=${1:-$(pwd)}; T=${2:-$B/target}
FW=/usr/share/android-framework-res/framework-res.apk   # Debian package android-framework-res (API 29)
OUT=$T/aapt; R=$T/generated-sources/r
rm -rf "$OUT" "$R" "$T/aar"; mkdir -p "$OUT/res" "$R"

# target/classes is on kapt's class path: start it fresh each build so no stale Hilt/Dagger output is seen
rm -rf "$T/classes" "$T/kotlin-classes"; mkdir -p "$T/classes"
for f in "$T"/aar-files/*.aar; do
  d=$T/aar/$(basename "$f" .aar)
  mkdir -p "$d"
  unzip -q -o "$f" -d "$d" -x 'jni/*' 'lint.jar' 'proguard.txt' 'public.txt' 2>/dev/null || true
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d "$T/classes"; fi
  done
done
rm -rf "$T/classes/module-info.class" "$T/classes/META-INF/versions" "$T/classes/META-INF/MANIFEST.MF"

args=(-S "$B/src/main/res" -S "$B/stubs/chat/res")   # the app, then the chat SDK stand-in's own resources
pkgs=()
for d in "$T"/aar/*/; do
  d=${d%/}; [ -f "$d/AndroidManifest.xml" ] || continue
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] || continue
  if [ -s "$d/R.txt" ]; then pkgs+=("$pkg"); fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    n=$OUT/res/$(basename "$d")
    cp -r "$d/res" "$n"
    # aapt v1 quirks: no <id name=".."/> shorthand (aapt2 syntax); API-29 framework lacks android:lStar.
    { grep -rlE '<id |android:lStar' "$n" || true; } | xargs -r sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item name="\1" type="id"/>#g' -e 's/android:lStar="[^"]*"//g' \
      -e 's#<attr name="android:lStar"[[:space:]]*/>##g'
    args+=(-S "$n")
  fi
done
# de-duplicate packages (the app package is generated anyway)
# plus the app's own resource packages that have no R.java of their own
pkgs+=(com.belbetor.partners.design com.dordavel.channel.plugin.android)
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

# Manifest for Robolectric = the app's manifest + every <activity> the AARs declare (what AGP's
# manifest merger would add: ui-test-manifest's ComponentActivity for createComposeRule(),
# androidx.test's helper activities). Providers/receivers/meta-data are NOT merged.
python3 - "$B/src/main/AndroidManifest.xml" "$OUT/AndroidManifest.xml" "$T"/aar/*/AndroidManifest.xml <<'PY'
import re, sys
app, out, libs = sys.argv[1], sys.argv[2], sys.argv[3:]
acts = []
for m in libs:
    acts += re.findall(r'<activity\b[^>]*?/>|<activity\b[^>]*[^/]>.*?</activity>', open(m).read(), re.S)
open(out, 'w').write(open(app).read().replace('</application>', '\n'.join(acts) + '\n  </application>', 1))
PY

aapt package -f -m --auto-add-overlay --no-version-vectors \
  --min-sdk-version 24 --target-sdk-version 34 \
  -M "$OUT/AndroidManifest.xml" -I "$FW" "${args[@]}" \
  -J "$R" --extra-packages "$extra" \
  -F "$T/resources.ap_"
# the first commit's R.java files (staged in target/src-main) keep their ids (pinned by res/values/public.xml): drop aapt's copy
( cd "$R" && find . -name R.java ) | while read -r f; do
  if [ -f "$T/src-main/$f" ]; then rm "$R/$f"; fi
done
echo "aapt: $(find "$R" -name R.java | wc -l) R.java files, $(unzip -l "$T/resources.ap_" | tail -1 | awk '{print $2}') entries in resources.ap_"
