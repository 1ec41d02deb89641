#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources (see pom.xml).
# 1. explodes every AAR that maven-dependency-plugin copied to $AAR_DIR/{main,test}/
# 2. puts their classes.jar (+ libs/*.jar) contents into target/classes (main) / target/test-classes (test)
# 3. runs Debian's aapt over app res + all AAR res -> R.java (app + every AAR package) and resources.ap_
# 4. writes com/android/tools/test_config.properties for Robolectric
set -euo pipefail

: "${BASEDIR:?}" "${BUILD_DIR:?}" "${AAR_DIR:?}" "${R_DIR:?}" "${RES_APK:?}" "${APP_PACKAGE:?}"
FRAMEWORK_RES="${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}"
MANIFEST="${MANIFEST:-$BASEDIR/src/main/AndroidManifest.xml}"
CLASSES_DIR="$BUILD_DIR/classes"
TEST_CLASSES_DIR="$BUILD_DIR/test-classes"
JAR="${JAVA_HOME:+$JAVA_HOME/bin/}jar"
# extract <zip> into <dir>: unzip is ~50x faster than starting `jar` per archive; jar is the fallback
extract() {
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && "$JAR" xf "$1"); fi
}

command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "missing $FRAMEWORK_RES: apt-get install android-framework-res" >&2; exit 1; }

# explode <aar> into <dir> (only when the aar is newer than the exploded copy)
explode() {
  local aar="$1" dir="$2"
  if [ ! -f "$dir/.stamp" ] || [ "$aar" -nt "$dir/.stamp" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    extract "$aar" "$dir"
    touch "$dir/.stamp"
  fi
}
# copy the classes of an exploded aar into a class output dir
add_classes() {
  local dir="$1" out="$2" j
  mkdir -p "$out"
  for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$j" ] || continue
    extract "$j" "$out"
  done
  rm -rf "$out/META-INF"
}

res_args=()
packages=()
for aar in "$AAR_DIR"/main/*.aar; do
  [ -f "$aar" ] || continue
  dir="$AAR_DIR/exploded/$(basename "$aar" .aar)"
  explode "$aar" "$dir"
  add_classes "$dir" "$CLASSES_DIR"
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  pkg=$(tr '\n' ' ' < "$dir/AndroidManifest.xml" | sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p')
  if [ -n "$pkg" ] && [[ " ${packages[*]-} " != *" $pkg "* ]]; then packages+=("$pkg"); fi
done
for aar in "$AAR_DIR"/test/*.aar; do
  [ -f "$aar" ] || continue
  dir="$AAR_DIR/exploded-test/$(basename "$aar" .aar)"
  explode "$aar" "$dir"
  add_classes "$dir" "$TEST_CLASSES_DIR"
done

extra=$(IFS=:; echo "${packages[*]}")

assets_args=()
[ -d "$BASEDIR/src/main/assets" ] && assets_args=(-A "$BASEDIR/src/main/assets")

mkdir -p "$R_DIR" "$(dirname "$RES_APK")"
aapt package -f -m --auto-add-overlay \
  --extra-packages "$extra" \
  -M "$MANIFEST" \
  -S "$BASEDIR/src/main/res" "${res_args[@]}" \
  "${assets_args[@]}" \
  -I "$FRAMEWORK_RES" \
  -J "$R_DIR" \
  -F "$RES_APK"

# Robolectric "build system API" config (read by RobolectricTestRunner/DefaultManifestFactory)
mkdir -p "$TEST_CLASSES_DIR/com/android/tools"
cat > "$TEST_CLASSES_DIR/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$RES_APK
android_custom_package=$APP_PACKAGE
PROPS
