#!/usr/bin/env bash
# Prepares the Android build (run by Maven at generate-sources, see pom.xml):
# - copies src/main/java, less the parts named in left-out.txt, to target/src, which both compilers read;
# - unpacks the AAR dependencies (classes onto the class path, resources for aapt);
# - links src/main/res with the AARs' resources by Debian's aapt (apt-get install aapt android-framework-res)
#   into the R classes and target/resources.ap_, and writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")"
t=target
rm -rf $t/src $t/generated-sources/r
mkdir -p $t/src $t/classes $t/generated-sources/r
grep -v '^\s*\(#\|$\)' left-out.txt | sed 's|^|./|' > $t/left-out
tar -C src/main/java --exclude-from=$t/left-out -cf - . | tar -C $t/src -xf -
res=()
pk=()
for a in $t/aars/*.aar; do
  d=${a%.aar}
  if [ ! -d "$d" ] || [ "$a" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"
    (cd "$d" && jar xf "../$(basename "$a")")
  fi
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && (cd $t/classes && jar xf "../../$j")
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    pk+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
rm -rf $t/classes/META-INF/*.SF $t/classes/META-INF/*.RSA $t/classes/META-INF/*.DSA
# The app's own packages that read an R class (com.zenrolia.mediktor.lib keeps its committed R.java)
pk+=(com.raldavex.ivs com.raldavex.ivs_core com.example.challenges com.example.challenges_core
  com.zenrolia.mediktor.evaluatorlib com.zenrolia.mediktor.mediktorui com.cytevia.embeddedwebview)
extra=$(IFS=:; echo "${pk[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  $([ -d src/main/assets ] && echo -A src/main/assets) -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r \
  --extra-packages "$extra" -F $t/resources.ap_
mkdir -p $t/classes/com/android/tools
cat > $t/classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.quasatix.dkv
P
