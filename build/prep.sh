#!/usr/bin/env bash
# Build helper run by Maven (generate-sources): unpacks the AARs onto the class paths, makes the
# R classes with Debian's aapt, writes Robolectric's test_config.properties and mirrors
# src/main/java without the files named in build/excluded.txt.
set -euo pipefail
app_pkg=$1; own_pkgs=$2
base=$(cd "$(dirname "$0")/.." && pwd)
t=$base/target
fw=/usr/share/android-framework-res/framework-res.apk
export LC_ALL=C

# 1. The source mirror, less the excluded files.
rm -rf "$t/src-included"; mkdir -p "$t/src-included/java"
(cd "$base/src/main/java" && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' | sort) > "$t/all-sources.txt"
sed -e 's/#.*//' -e 's/[[:space:]]*$//' "$base/build/excluded.txt" | grep -v '^$' | sort -u > "$t/excluded-sorted.txt" || true
comm -23 "$t/all-sources.txt" "$t/excluded-sorted.txt" | while read -r f; do
  mkdir -p "$t/src-included/java/$(dirname "$f")"
  ln -s "$base/src/main/java/$f" "$t/src-included/java/$f"
done
# Kotlin and Java apart: kapt (Room) takes the project's source roots, and its javac does not
# see the AAR classes, so the Java sources reach only the compile steps.
rm -rf "$t/src-kt" "$t/src-java"; mkdir -p "$t/src-kt" "$t/src-java"
(cd "$t/src-included/java" && find . -type l | while read -r f; do
  d=$t/src-java; case $f in *.kt) d=$t/src-kt;; esac
  mkdir -p "$d/$(dirname "$f")"; ln -s "$base/src/main/java/$f" "$d/$f"; done)
# The stand-ins for outside code (stubs/, one package tree) join the same two mirrors.
[ -d "$base/stubs" ] && (cd "$base/stubs" && find . -type f \( -name '*.kt' -o -name '*.java' \) | while read -r f; do
  d=$t/src-java; case $f in *.kt) d=$t/src-kt;; esac
  mkdir -p "$d/$(dirname "$f")"; ln -s "$base/stubs/$f" "$d/$f"; done)
# The tests' JVM trusts the local stand-in server's certificate (stubs/server, surefire argLine).
rm -f "$t/stub-truststore.p12"
keytool -importcert -noprompt -alias stub-server -file "$base/stubs/server/cert.pem" \
  -keystore "$t/stub-truststore.p12" -storetype PKCS12 -storepass changeit >/dev/null

# 2. The AARs: classes onto the class paths, resources collected for aapt.
rm -rf "$t/aar/x"; mkdir -p "$t/aar/x" "$t/classes" "$t/test-classes"
for scope in main test; do
  dest=$t/classes; [ $scope = test ] && dest=$t/test-classes
  for aar in "$t"/aar/$scope/*.aar; do
    [ -e "$aar" ] || continue
    d=$t/aar/x/$(basename "$aar" .aar)
    mkdir -p "$d"; unzip -qo "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -e "$j" ] && unzip -qo "$j" -d "$dest" -x 'META-INF/*'
      # Kotlin finds top-level functions (toBitmap, lifecycleScope ...) through the .kotlin_module files.
      [ -e "$j" ] && { unzip -qo "$j" 'META-INF/*.kotlin_module' -d "$dest" 2>/dev/null || true; }
    done
    [ $scope = test ] && rm -rf "$d/res"
  done
done
# aapt1 rejects a few newer bits of resource syntax: rewrite them in the unpacked copies.
for d in "$t"/aar/x/*/res; do
  [ -d "$d" ] || continue
  find "$d" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's|<id name="([^"]*)"[[:space:]]*/>|<item type="id" name="\1"/>|g' \
    -e 's|<attr format="[^"]*" name="(android:[^"]*)"[[:space:]]*/>|<attr name="\1"/>|g' \
    -e 's|<attr name="(android:[^"]*)" format="[^"]*"[[:space:]]*/>|<attr name="\1"/>|g' {} +
  find "$d" -name '*.xml' ! -path '*/values*' -exec sed -i -E 's|="@id/|="@+id/|g' {} +
done

# 3. aapt: the app's res first, then each AAR's res, the longest R.txt first.
rm -rf "$t/generated-sources/r"; mkdir -p "$t/generated-sources/r" "$t/robolectric/symbols"
resargs=(-S "$base/src/main/res")
while read -r n d; do resargs+=(-S "$d/res"); done < <(
  for d in "$t"/aar/x/*; do
    [ -d "$d/res" ] || continue
    n=0; [ -f "$d/R.txt" ] && n=$(wc -l < "$d/R.txt"); echo "$n $d"
  done | sort -rn)
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$base/src/main/AndroidManifest.xml" \
  -I "$fw" "${resargs[@]}" -A "$base/src/main/assets" --custom-package "$app_pkg" \
  --extra-packages "$own_pkgs" --output-text-symbols "$t/robolectric/symbols" \
  -J "$t/generated-sources/r" -F "$t/robolectric/resources.ap_"
# An R class for each AAR package, holding its own symbols with the final ids.
for d in "$t"/aar/x/*; do
  [ -s "$d/R.txt" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] || continue
  out=$t/generated-sources/r/${pkg//.//}/R.java
  [ -f "$out" ] && continue
  mkdir -p "$(dirname "$out")"
  awk -v pkg="$pkg" '
    FNR == NR { key = $2 " " $3; val[key] = $0; next }
    { key = $2 " " $3; if (key in val) { v = val[key]; t = $2; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v);
        lines[t] = lines[t] "    public static " $1 " " $3 " = " v ";\n" } }
    END { print "package " pkg ";\npublic final class R {";
      for (t in lines) print "  public static final class " t " {\n" lines[t] "  }";
      print "}" }' "$t/robolectric/symbols/R.txt" "$d/R.txt" > "$out"
done

# 4. Robolectric reads the merged manifest, the resource apk and the package from here.
mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/robolectric/resources.ap_
android_custom_package=$app_pkg
PROPS
