#!/usr/bin/env bash
# Run by pom.xml in generate-sources, after Maven has copied every AAR to target/aar: unpacks each,
# puts its classes.jar's classes in target/classes (so on the compile and test class paths), and
# links the app's resources with theirs through Debian's aapt into R.java and target/resources.apk,
# which Robolectric finds through com/android/tools/test_config.properties.
set -e
cd "$(dirname "$0")/target"
res=() packages=()
for aar in aar/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir" && mkdir "$dir" && (cd "$dir" && jar xf "../${aar#aar/}")
  if [ -f "$dir/classes.jar" ]; then (mkdir -p classes && cd classes && jar xf "../$dir/classes.jar"); fi
  if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
done
mkdir -p generated-sources/r test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -I /usr/share/android-framework-res/framework-res.apk \
  -J generated-sources/r -F resources.apk
cat > test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/resources.apk
android_merged_manifest=$PWD/../src/main/AndroidManifest.xml
android_custom_package=com.melrovel.socialmedia
PROPS
