#!/bin/sh
# Run from app/ by Maven: compiles src/main/res with the AARs' resources into target/resources.ap_, writes
# the app's R.java (also as com.brimetor.ecosystem.R, whose layouts live in the same res/), and R.java for each
# AAR's package from its R.txt with the merged ids; then points Robolectric at the result.
set -e
ROOT=$(cd .. && pwd)
LIBS=$ROOT/libs/target/aar
rm -rf target/res-stage target/generated-sources/r && mkdir -p target/generated-sources/r
python3 $ROOT/tools/prep-res.py 29 target/res-stage $LIBS/*/res
S=""; for d in target/res-stage/*; do S="$S -S $d"; done
aapt package -f -m --auto-add-overlay --non-constant-id -M $ROOT/src/main/AndroidManifest.xml -S $ROOT/src/main/res $S \
  -A $ROOT/src/main/assets --extra-packages com.brimetor.ecosystem \
  -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r -F target/resources.ap_ --output-text-symbols target
python3 $ROOT/tools/r-gen.py target/R.txt target/generated-sources/r $LIBS/*/
mkdir -p target/test-classes/com/android/tools
cat > target/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$PWD/target/resources.ap_
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_custom_package=com.dalletix.AuraAndEnergyPhotoDetector
P
