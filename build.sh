#!/bin/bash
# Packs res/ with aapt, compiles R.java and tests that aapt gives R's ids.
set -e
R=src/main/java/com/ralredex/Neptune3DSlotsFree/R.java
rm -rf target; mkdir -p target/gen target/classes
aapt package -m -M AndroidManifest.xml -S res -I /usr/share/android-framework-res/framework-res.apk -F target/app.ap_ -J target/gen
javac -d target/classes $R
ids() { grep -E 'final int|0x7f' $1 | tr -d ' \t'; }
ids_match() { diff <(ids $R) <(ids target/gen/${R#src/main/java/}); }
manifest_points_at_ids() {
	d=$(aapt dump xmltree target/app.ap_ AndroidManifest.xml)
	for x in theme:UnityThemeSelector label:app_name icon:app_icon banner:app_banner value:google_play_services_version; do
		v=$(grep -o "${x#*:} = 0x7f\w*" $R)
		grep -q "android:${x%:*}(.*=@${v##* }$" <<<"$d" || return
	done
}
p=0 f=0
for t in ids_match manifest_points_at_ids; do
	if $t; then p=$((p+1)); else f=$((f+1)); echo "FAIL: $t"; fi
done
echo "$p passed, $f failed"
[ $f = 0 ]
