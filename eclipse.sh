#!/bin/bash
# Starts the Eclipse IDE workbench (Debian's Eclipse 4.26 bundles) with the built plug-in.
#   ./eclipse.sh [workspace folder]   the workbench, on target/workspace by default
#   ./eclipse.sh --test               the tests, in a fresh workspace; the exit status tells
set -e
workspace=$(realpath -m -- "${1:-$(dirname "$0")/target/workspace}")
cd "$(dirname "$0")"
plugins=/usr/lib/eclipse/plugins
conf=$PWD/target/eclipse-configuration
limit=()
bundles=(target/blanco.plugin.stringconverter-*[0-9].jar target/bundles/*.jar)
for j in atinject-jsr330-api geronimo-annotation-1.3-spec icu4j xml-apis-ext commons-jxpath batik-css \
    batik-util batik-i18n batik-gui-util jna jna-platform xz; do
    bundles+=(/usr/share/java/$j.jar)
done
if [ "$1" = --test ]; then
    bundles+=(target/*-tests.jar target/test-bundles/*.jar)
    workspace=$PWD/target/test-workspace
    # The workbench does not end on a failed start: the tests get a time limit.
    limit=(timeout 900)
    rm -rf "$workspace"
fi
for f in $plugins/*.jar; do
    case ${f##*/} in org.eclipse.osgi_*|org.eclipse.equinox.launcher_*) ;; *) bundles+=("$f") ;; esac
done
list=
for f in "${bundles[@]}"; do
    case ${f##*/} in
        org.eclipse.equinox.common_*|org.apache.felix.scr-*|org.eclipse.equinox.event_*) level=@2:start ;;
        org.eclipse.core.runtime_*) level=@start ;;
        *) level= ;;
    esac
    list+=${list:+,}reference:file:$(realpath "$f")$level
done
rm -rf "$conf"
mkdir -p "$conf"
printf '%s\n' "osgi.bundles=$list" osgi.bundles.defaultStartLevel=4 \
    eclipse.application=org.eclipse.ui.ide.workbench > "$conf/config.ini"
exec "${limit[@]}" java -cp $plugins/org.eclipse.osgi_3.18.200.jar org.eclipse.core.runtime.adaptor.EclipseStarter \
    -configuration "file:$conf/" -data "$workspace" -consoleLog -clean
