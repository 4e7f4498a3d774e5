#!/usr/bin/env bash
# Android resource step of the Maven build (generate-sources): unpacks the AAR dependencies onto the
# class path, compiles src/main/res with Debian's aapt over the libraries' resources, and writes the
# R classes and Robolectric's test_config.properties.
# Assets are merged as Android's build merges them: the libraries' first, the app's over them.
# Usage: android-res.sh <app package>   (run from the project root by Maven)
set -euo pipefail
pkg="$1"
root=$(pwd)
target="$root/target"
framework=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt is missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }

rm -rf "$target/aar-x" "$target/res" "$target/assets" "$target/generated-sources/r" "$target/r-pass1"
mkdir -p "$target/aar-x" "$target/assets" "$target/classes" "$target/generated-sources/r" "$target/r-pass1" "$target/test-classes/com/android/tools"

overlays=()
lib_packages=()
for aar in "$target"/aar/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$target/aar-x/$name"
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$target/classes"
    for jar in "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes"
    done
    [ -d "$dir/assets" ] && cp -r "$dir/assets/." "$target/assets/"
    lib_packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        # aapt 1 cannot read some newer resource syntax: patch the unpacked copies.
        rm -rf "$dir"/res/*-v3[1-9] "$dir"/res/*-v[4-9][0-9]
        find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i \
            -e 's/<id name=/<item type="id" name=/g' \
            -e 's/\(<attr name="android:[^"]*"\) format="[^"]*"/\1/g' \
            -e 's/<attr format="[^"]*" \(name="android:[^"]*"\)/<attr \1/g' {} +
        find "$dir/res" -name '*.xml' -path '*/layout*' -exec sed -i -e 's/"@id\//"@+id\//g' {} +
        overlays+=(-S "$dir/res")
    fi
done

rm -rf "$target/classes/META-INF"
[ -d "$root/src/main/assets" ] && cp -r "$root/src/main/assets/." "$target/assets/"

# aapt gets a copy of the manifest without what API 29's framework lacks: foregroundServiceType
# "microphone" (API 30). Robolectric and the device read src/main/AndroidManifest.xml itself.
manifest="$target/AndroidManifest.xml"
sed 's/ *android:foregroundServiceType="microphone"//' "$root/src/main/AndroidManifest.xml" > "$manifest"

# The app's resources, plus a public.xml that pins every resource the committed ids (build/R.java)
# name to that id, so the numeric ids the code was written with keep their values.
cp -r "$root/src/main/res" "$target/res"
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$manifest" \
    -S "$target/res" "${overlays[@]}" -I "$framework" -J "$target/r-pass1"
python3 "$root/build/public_xml.py" "$root/build/R.java" "$target/r-pass1/${pkg//.//}/R.java" "$target/res" \
    > "$target/res/values/public.xml"
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$manifest" \
    -S "$target/res" "${overlays[@]}" -A "$target/assets" -I "$framework" \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"

# The libraries read their own R classes: each extends the app's, whose classes must not be final.
app_r="$target/generated-sources/r/${pkg//.//}/R.java"
sed -i 's/public static final class/public static class/' "$app_r"
types=$(sed -n 's/^    public static class \([a-z]*\) {.*/\1/p' "$app_r")
for lib in $(printf '%s\n' "${lib_packages[@]}" | sort -u); do
    [ -z "$lib" ] || [ "$lib" = "$pkg" ] && continue
    mkdir -p "$target/generated-sources/r/${lib//.//}"
    {
        echo "package $lib;"
        echo "public final class R {"
        for t in $types; do echo "    public static class $t extends $pkg.R.$t {}"; done
        echo "}"
    } > "$target/generated-sources/r/${lib//.//}/R.java"
done

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_merged_assets=$target/assets
android_custom_package=$pkg
EOF
