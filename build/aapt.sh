# Unpacks the AARs and apklibs that Maven copied to target/aar, puts their classes on the class
# path (target/classes), and has aapt build the resources and the R classes of every package.
set -e
t=${OUT:-target}; mkdir -p $t; t=$(cd $t && pwd); rm -rf $t/generated-sources/r; mkdir -p $t/generated-sources/r $t/classes $t/test-classes/com/android/tools
args=(); pk=(com.eltera.downloadprovider com.eltera.social com.webapp.browser)
for f in target/aar/*.aar target/aar/*.apklib; do
  d=$t/aar/$(basename ${f%.*}); rm -rf $d; mkdir -p $d; unzip -qo $f -d $d
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d $t/classes
  # of the apklib only the indicator the code uses (its other views no longer compile on API 35)
  [ -d $d/src ] && (cd $d/src && cp --parents com/viewpagerindicator/CirclePageIndicator.java \
    com/viewpagerindicator/PageIndicator.java $t/generated-sources/r/)
  [ -d $d/res ] && args+=(-S $d/res)
  pk+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml))
done
# Robolectric's own AARs (androidx.test) go on the test class path only
for f in target/aar-test/*.aar; do unzip -qo -p $f classes.jar > $t/aar/test.jar && unzip -qo $t/aar/test.jar -d $t/test-classes; done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r \
  -F $t/resources.ap_ --extra-packages $(IFS=:; echo "${pk[*]}")
cat > $t/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.tl.news
P
