# Called by the build with every AAR: puts their classes in target/classes, then makes R with aapt.
set -e
mkdir -p target/classes target/gen target/aar
for a in "$@"; do
  d=target/aar/$(basename "$a" .aar)
  rm -rf "$d" && unzip -qo "$a" -d "$d"
  unzip -qo "$d/classes.jar" -d target/classes
done
aapt package -f -m --auto-add-overlay --extra-packages com.prolificinteractive.materialcalendarview \
  -S src/main/res -S target/aar/material-calendarview-1.4.3/res -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -J target/gen -F target/app.ap_
javac -nowarn -d target/classes $(find target/gen -name R.java)
