# Unpacks the AARs that Maven copied to target/aar, then links the app's resources with theirs.
set -e
cd aar
S="" P=""
for a in *.aar; do
  d=x/${a%.aar}; mkdir -p $d; (cd $d && jar xf ../../$a)
  if [ -d $d/res ]; then
    # aapt reads <item type="id">, not the newer <id> tag
    find $d/res -name '*.xml' -exec sed -i 's#<id name="\([^"]*\)"/>#<item type="id" name="\1"/>#g' {} +
    S="$S -S aar/$d/res"
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)
  P="$P:$pkg"
  mkdir -p ../classes; [ -f $d/classes.jar ] && (cd ../classes && jar xf ../aar/$d/classes.jar)
done
cd ..
mkdir -p generated-sources/r
aapt package -f -m --auto-add-overlay --extra-packages ${P#:} -M ../src/main/AndroidManifest.xml -S ../src/main/res $S \
  -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r -F resources.ap_
mkdir -p test-classes/com/android/tools
printf 'android_resource_apk=%s\n' "$PWD/resources.ap_" > test-classes/com/android/tools/test_config.properties
