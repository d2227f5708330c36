#!/usr/bin/env bash
# Run by Maven in generate-sources: puts the AARs' classes on the class paths, makes R with
# Debian's aapt (the app's and the libraries'), and writes Robolectric's config.
set -euo pipefail
shopt -s nullglob
t=target
rm -rf "$t/aar/x" && mkdir -p "$t/aar/x" "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r"
res=() pkgs=()
for scope in main test; do
    out="$t/classes"; [ "$scope" = test ] && out="$t/test-classes"
    for aar in "$t/aar/$scope"/*.aar; do
        x="$t/aar/x/$(basename "$aar" .aar)"
        unzip -q -o "$aar" -d "$x"
        for jar in "$x"/classes.jar "$x"/libs/*.jar; do
            unzip -q -o "$jar" -d "$out" || [ $? -eq 11 ] # 11: no class in it
        done
        [ "$scope" = main ] || continue
        [ -d "$x/res" ] && res+=(-S "$x/res")
        if [ -s "$x/R.txt" ]; then
            pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -n 1)")
        fi
    done
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
    -A src/main/assets -J "$t/generated-sources/r" -F "$t/resources.ap_" --extra-packages "$extra"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=cyralia.com.vna.livewallpaper4k
EOF
