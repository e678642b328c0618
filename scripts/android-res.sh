#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources: android-res.sh <basedir> <builddir>
set -euo pipefail
BASE=$1; T=$2
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
GEN=$T/generated-sources/aapt
APK=$T/resources.ap_
mkdir -p "$GEN" "$T/classes" "$T/test-classes/com/android/tools"

# S. the sources that compile: src/main/java and stubs/, less each path in scripts/excluded.txt
#    (a list that only shrinks) and less the first commit's R$*.java copies (aapt makes R)
SRC=$T/build-src
rm -rf "$SRC"; mkdir -p "$SRC"
cp -r "$BASE/src/main/java/." "$SRC/"
[ -d "$BASE/stubs" ] && cp -r "$BASE/stubs/." "$SRC/"
find "$SRC" -name 'R$*.java' -delete
#    (PK_EXCLUDED names another list, e.g. to see every file's errors at once)
grep -v '^\s*\(#\|$\)' "${PK_EXCLUDED:-$BASE/scripts/excluded.txt}" | sed 's|^src/main/java/||' | while read -r f; do rm -f "$SRC/$f"; done

# R. a copy of the app's res with public.xml keeping the R$*.java numbers
ARES=$T/app-res
rm -rf "$ARES"; mkdir -p "$ARES"
cp -r "$BASE/src/main/res/." "$ARES/"
python3 "$BASE/scripts/public_xml.py" "$BASE/src/main/java/com/example/pklibrary" "$ARES"

# 0. explode the .aar files copied by maven-dependency-plugin (plexus-archiver has no 'aar' unarchiver)
for scope in main test; do
  dest=$T/aars; [ $scope = test ] && dest=$T/aars-test
  mkdir -p "$dest"
  for f in "$T/aar-files/$scope"/*.aar; do
    [ -f "$f" ] || continue
    n=$(basename "$f" .aar); rm -rf "$dest/$n"; unzip -qo "$f" -d "$dest/$n"
  done
done

# 0b. make AAPT2-era library resources digestible for aapt v1 (patches only the copies in target/aars):
#   <id name="x"/>                      -> <item type="id" name="x"/>      (aapt v1: "Found tag id where item is expected")
#   <attr format="dimension" name="android:foo"/> -> <attr name="android:foo"/>  (aapt v1: "Attribute android:foo has already been defined")
find "$T/aars" -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
  s{<id(\s+name="[^"]*")\s*/>}{<item type="id"$1/>}g;
  s{<attr\b([^>]*?)\s+format="[^"]*"([^>]*\bname="android:[^"]*"[^>]*)>}{<attr$1$2>}g;
  s{<attr\b([^>]*\bname="android:[^"]*"[^>]*?)\s+format="[^"]*"([^>]*)>}{<attr$1$2>}g;
  s{<dimen(\s+name="[^"]*")>\s*([-0-9.]+%p?)\s*</dimen>}{<item$1 type="dimen" format="fraction">$2</item>}g;'
#   ="@id/x" in layouts etc. -> ="@+id/x"  (aapt v1 rejects forward references to ids declared later in the file)
find "$T/aars" -path '*/res/*' ! -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r perl -pi -e 's{="\@id/}{="\@+id/}g'
#   res/*-v30.., *-v31.. dirs reference API 30+ framework resources (@android:color/system_neutral1_*),
#   which API-29 framework-res lacks -> drop them (only affects devices/SDK >= 30 styling)
find "$T/aars" -mindepth 3 -maxdepth 3 -type d -path '*/res/*' -regex '.*-v[3-9][0-9]\(-.*\)?$' -prune -exec rm -rf {} +

# 1. AAR classes -> class output dirs (Maven never puts an .aar on a class path)
unz() { unzip -qqo "$@" || [ $? -eq 11 ]; }   # rc 11 = "excluded filename not matched"
unpack_classes() { # <aar-root> <dest>
  for d in "$1"/*/; do
    if [ -f "$d/classes.jar" ]; then unz "$d/classes.jar" -x 'META-INF/*' -d "$2"; unz "$d/classes.jar" 'META-INF/*.kotlin_module' -d "$2"; fi
    for j in "$d"libs/*.jar; do if [ -f "$j" ]; then unz "$j" -x 'META-INF/*' -d "$2"; fi; done
  done
}
[ -d "$T/aars" ] && unpack_classes "$T/aars" "$T/classes"
[ -d "$T/aars-test" ] && unpack_classes "$T/aars-test" "$T/test-classes"
python3 "$BASE/scripts/jetify.py" "$T/classes/com/scwang"

# 2. aapt: app res first (wins), then each AAR res as overlay
RES=(-S "$ARES"); PKGS=()
for d in "$T"/aars/*/; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    RES+=(-S "${d%/}/res")
    pkg=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*package="\([^"]*\)".*/\1/p')
    PKGS+=("$pkg")
  fi
done
EXTRA=$(IFS=:; echo "${PKGS[*]}")
ASSETS=(); [ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
set -x
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  "${RES[@]}" \
  ${ASSETS[@]+"${ASSETS[@]}"} \
  -I "$FW" \
  -J "$GEN" \
  --extra-packages "$EXTRA" \
  -F "$APK"
{ set +x; } 2>/dev/null

# 3. Robolectric binary-resources config (read from the test class path)
PKG=$(tr '\n' ' ' < "$BASE/src/main/AndroidManifest.xml" | sed -n 's/.*package="\([^"]*\)".*/\1/p')
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$APK
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_merged_assets=$BASE/src/main/assets
android_custom_package=$PKG
PROPS
