#!/usr/bin/env bash
# Does what the Android Gradle plugin would: unpacks the AARs that Maven copied into target/aar, makes R
# and the resource package with aapt, and tells Robolectric where they are.
set -euo pipefail
cd "$(dirname "$0")/.."
target=$PWD/target
app_package=com.cynono.experiential
r_dir=$target/generated-sources/r
rm -rf "$target/aar/x" "$r_dir"
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$r_dir"

unpack() { # <aar> <classes dir>: prints the AAR's package
    local dir=$target/aar/x/$(basename "$1" .aar)
    mkdir -p "$dir" && unzip -qo "$1" -d "$dir"
    [ ! -f "$dir/classes.jar" ] || unzip -qo "$dir/classes.jar" -d "$2"
    sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml"
}

for aar in "$target"/aar/test/*.aar; do unpack "$aar" "$target/test-classes" >/dev/null; done

packages=(com.syvonix.chat)
res_args=()
for aar in "$target"/aar/main/*.aar; do
    packages+=("$(unpack "$aar" "$target/classes")")
    res=$target/aar/x/$(basename "$aar" .aar)/res
    [ -d "$res" ] || continue
    # AARs are built with aapt2; these rewrites let aapt v1 read their resources.
    find "$res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?' -exec rm -rf {} +
    find "$res" -path '*/values*/*.xml' -exec sed -i \
        -e 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' \
        -e 's|\(<attr name="android:[^"]*"\) format="[^"]*"|\1|g' \
        -e 's|<attr format="[^"]*" \(name="android:\)|<attr \1|g' \
        -e 's|<dimen name="\([^"]*\)">\([^<]*%\)</dimen>|<item name="\1" type="dimen">\2</item>|g' {} +
    find "$res" -path '*/layout*/*.xml' -exec sed -i 's|"@id/|"@+id/|g' {} +
    res_args+=(-S "$res")
done

aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res_args[@]}" \
    -J "$r_dir" -F "$target/resources.ap_"

# Each library's R (and the chat module's) takes the app's ids by extending the app's R types.
app_r=$r_dir/${app_package//.//}/R.java
sed -i 's/public static final class/public static class/' "$app_r"
types=$(sed -n 's/.*public static class \([a-z]*\) {.*/\1/p' "$app_r")
for package in $(printf '%s\n' "${packages[@]}" | sort -u); do
    # androidx.cardview's R is one of the project's sources.
    [ "$package" != "$app_package" ] && [ "$package" != androidx.cardview ] || continue
    mkdir -p "$r_dir/${package//.//}"
    {
        echo "package $package;"
        echo "public final class R {"
        for type in $types; do echo "    public static final class $type extends $app_package.R.$type {}"; done
        echo "}"
    } > "$r_dir/${package//.//}/R.java"
done

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=$app_package
EOF
