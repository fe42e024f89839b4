#!/bin/bash
# Build step (Maven runs it in generate-sources): unpacks the AARs that Maven copied to target/aars,
# merges their classes into target/aar-classes.jar (Kotlin reads it from its module path, and the
# pom copies the classes into target/classes for javac and the tests after the Kotlin compile), and
# runs aapt 1 over the app's and the libraries' resources: R for the app and for each library that
# reads its own R (androidx.cardview keeps its committed R), and target/resources.ap_ for
# Robolectric.
set -euo pipefail
cd "$(dirname "$0")/.."
gen=target/generated-sources/r
rm -rf "$gen" target/aar-res target/aar-classes target/classes
mkdir -p "$gen" target/aar-res target/aar-classes
res=()
pkgs=()
for aar in target/aars/*.aar; do
    dir=target/aar-res/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then
        unzip -qo "$dir/classes.jar" -d target/aar-classes
    fi
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
        res+=(-S "$dir/res")
        if [ "$pkg" != androidx.cardview ]; then
            pkgs+=("$pkg")
        fi
    fi
done
rm -f target/aar-classes.jar
(cd target/aar-classes && zip -qr ../aar-classes.jar .)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$gen" -F target/resources.ap_
