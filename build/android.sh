#!/usr/bin/env bash
# Called by antrun (generate-sources): fetch the pom's AARs (non-transitive), unzip their classes into
# target/classes (test AARs: target/test-classes), run Debian's aapt -> R.java + target/android/resources.ap_
set -euo pipefail
fw=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null || [ ! -f $fw ]; then
  echo "android.sh: needs Debian packages aapt android-framework-res unzip" >&2; exit 1
fi
expand() { for e in $1; do g=${e%%:*} v=${e##*:} as=${e#*:}  # g:a1,a2,...:v -> g:a1:v g:a2:v ...
  for a in $(tr , ' ' <<<"${as%:*}"); do echo "$g:$a:$v"; done; done; }
aar() { IFS=: read -r g a v <<<"$1"; echo "$M2/${g//.//}/$a/$v/$a-$v.aar"; }
main=$(expand "$AARS"); test=$(expand "$TEST_AARS")

missing=$(for c in $main $test; do [ -f "$(aar $c)" ] || echo $c; done)
if [ -n "$missing" ]; then
  pom=$TARGET/aar-fetch.xml; mkdir -p $TARGET
  { echo '<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion><groupId>x</groupId>'
    echo '<artifactId>aar-fetch</artifactId><version>0</version><packaging>pom</packaging><dependencies>'
    for c in $missing; do IFS=: read -r g a v <<<"$c"
      echo "<dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version><type>aar</type>"
      echo "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
    done; echo '</dependencies></project>'; } > $pom
  mvn -q -B $([ "$OFFLINE" = true ] && echo -o) -Dmaven.repo.local="$M2" -f $pom dependency:resolve
fi

key=$(echo $main $test | md5sum | cut -c1-32)
if [ "$(cat $TARGET/aar/.key 2>/dev/null)" != "$key" ]; then
  rm -rf $TARGET/aar; mkdir -p $TARGET/aar $TARGET/classes $TARGET/test-classes
  for c in $main $test; do
    d=$TARGET/aar/${c//:/_}; out=$TARGET/classes
    [[ " "$(echo $test)" " == *" $c "* ]] && out=$TARGET/test-classes
    unzip -qo "$(aar $c)" -d $d
    for j in $d/classes.jar $d/libs/*.jar; do [ ! -f $j ] || unzip -qo $j -d $out; done
  done
  # aapt (Android 10) predates aapt2's <id name=".."/> and framework attrs of API 30+ (e.g. android:lStar):
  # rewrite the former, and turn each unknown android:X into a local attr android_X (same R field name)
  find $TARGET/aar -path '*/res/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item name="\1" type="id"/>#g' {} +
  aapt dump resources $fw | sed -n 's#.*android:attr/\([A-Za-z0-9_]*\):.*#\1#p' | sort -u > $TARGET/aar/fw.attrs
  for x in $(grep -rhoE '(name="|\s)android:[A-Za-z0-9_]+' $TARGET/aar/*/res | sed 's/.*://' | sort -u | comm -13 $TARGET/aar/fw.attrs -); do
    grep -rlE "android:$x\b" $TARGET/aar/*/res | xargs -r sed -i -E "s#<attr name=\"android:$x\"\s*/>#<attr name=\"android_$x\" format=\"float|integer|boolean|reference|color|dimension|string\"/>#g; s#<item name=\"android:$x\">[^<]*</item>##g; s#\sandroid:$x=\"[^\"]*\"##g"
  done
  # aapt2's <macro> (material): put each macro's value where it is used, drop the definitions;
  # aapt rejects a format on a framework attr inside a declare-styleable (constraintlayout)
  grep -rhoP '<macro name="[^"]+">[^<]*' $TARGET/aar/*/res/values*/ | sed -E 's#<macro name="([^"]+)">#\1 #' > $TARGET/aar/macros || true
  if [ -s $TARGET/aar/macros ]; then
    grep -rlE '@macro/|<macro ' $TARGET/aar/*/res | xargs perl -0pi -e 'BEGIN { local $/ = "\n"; open M, "<", "'$TARGET/aar/macros'"; while (<M>) { chomp; my ($k, $v) = split / /, $_, 2; $m{$k} = $v } } s/<macro name="[^"]*">[^<]*<\/macro>\s*//g; 1 while s/\@macro\/([A-Za-z0-9_]+)/$m{$1}/g'
  fi
  # framework-res is API 29: drop the AARs' folders for API 31 and up (each has a base fallback);
  # aapt wants an id declared before a layout refers to it with @id/
  rm -rf $TARGET/aar/*/res/*-v3[1-9]* $TARGET/aar/*/res/*-v[4-9][0-9]*
  find $TARGET/aar -path '*/res/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
  find $TARGET/aar -path '*/res/values*' -name '*.xml' -exec sed -i -E 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
  find $TARGET/aar -path '*/res/values*' -name '*.xml' -exec sed -i -E 's#<attr format="[^"]*" name="(android:[^"]*)"\s*/>#<attr name="\1"/>#g' {} +
  # actionbarsherlock predates appcompat and defines many of the same attrs, some in another format:
  # where another AAR defines an attr, that definition stands and ABS's becomes a plain reference
  for abs in $TARGET/aar/com.actionbarsherlock_*/res; do [ -d $abs ] || continue
    find $TARGET/aar/*/res -path '*/values*' -name '*.xml' -not -path "$abs/*" -exec grep -ohE '<attr [^>]*name="[A-Za-z0-9_]+"' {} + \
      | sed -E 's/.*name="([^"]+)".*/\1/' | sort -u > $TARGET/aar/attrs.others || true  # grep finds nothing in some batches
    find $abs -path '*/values*' -name '*.xml' -exec perl -0pi -e 'BEGIN { local $/ = "\n"; open A, "<", "'$TARGET/aar/attrs.others'"; chomp(my @a = <A>); %o = map { $_ => 1 } @a }
      sub own { my ($b, $top) = @_; $b =~ s#<attr name="([A-Za-z0-9_]+)"[^>]*?(/>|>.*?</attr>)#$o{$1} ? ($top ? "" : "<attr name=\"$1\"/>") : $&#gse; $b }
      s#(<declare-styleable.*?</declare-styleable>)|<attr name="[A-Za-z0-9_]+"[^>]*?(/>|>.*?</attr>)#defined $1 ? own($1, 0) : own($&, 1)#gse' {} +
  done
  echo $key > $TARGET/aar/.key
fi

res=(); pkgs=$EXTRA_PKGS
for c in $main; do d=$TARGET/aar/${c//:/_}
  [ ! -d $d/res ] || res+=(-S $d/res)
  [ ! -s $d/R.txt ] || pkgs+=:$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | head -1 | cut -d'"' -f2)
done
apk=$TARGET/android/resources.ap_   # skip aapt when nothing changed (keeps R.java timestamps)
if [ -f $apk ] && [ -z "$(find $BASEDIR/src/main/res $BASEDIR/src/main/AndroidManifest.xml $TARGET/aar/.key -newer $apk | head -1)" ]; then exit 0; fi
assets=(); [ ! -d $BASEDIR/src/main/assets ] || assets=(-A $BASEDIR/src/main/assets)
mkdir -p $TARGET/android $TARGET/src-main
aapt package -f -m --auto-add-overlay -I $fw -M $BASEDIR/src/main/AndroidManifest.xml "${assets[@]}" \
  -S $BASEDIR/src/main/res "${res[@]}" --extra-packages "${pkgs#:}" \
  -J $TARGET/src-main -F $apk
# actionbarsherlock's classes hold its styleable indices as constants (from its R.txt): order its
# R's styleable arrays to match them
for d in $TARGET/aar/com.actionbarsherlock_*; do [ -s $d/R.txt ] || continue
  perl -0pi -e 'BEGIN { local $/ = "\n"; open R, "<", "'$d/R.txt'"; while (<R>) { $n{$1} = $2 if /^int styleable (\w+) (\d+)$/ } }
    while (/public static final int\[\] (\w+) = \{([^}]*)\}/g) { my ($k, $v) = ($1, $2); $a{$k} = [ $v =~ /0x[0-9a-f]+/g ] }
    s|public static final int (\w+) = (\d+);| my ($f, $i) = ($1, $2); for (my $p = index($f, "_"); $p > 0 && exists $n{$f}; $p = index($f, "_", $p + 1)) { my $x = substr($f, 0, $p); if ($a{$x}) { $b{$x}[$n{$f}] = $a{$x}[$i]; $i = $n{$f}; last } } "public static final int $f = $i;" |ge;
    s|(public static final int\[\] (\w+) = \{)[^}]*\}| $b{$2} ? "$1 " . join(", ", @{$b{$2}}) . " }" : $& |ge' $TARGET/src-main/com/actionbarsherlock/R.java
done
