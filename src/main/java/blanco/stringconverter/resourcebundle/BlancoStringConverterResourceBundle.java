/*
 * Reads display strings from the BlancoStringConverter properties bundle in this package, looked
 * up for the default locale when each instance is created.
 */
package blanco.stringconverter.resourcebundle;

import java.util.ResourceBundle;

/**
 * blancoStringConverterのリソースバンドル。
 * 
 * 同じパッケージのBlancoStringConverter.propertiesから文字列を読み込みます。
 */
public class BlancoStringConverterResourceBundle {

    /**
     * 読み込んだリソースバンドル。
     */
    private final ResourceBundle fResourceBundle = ResourceBundle
            .getBundle("blanco/stringconverter/resourcebundle/BlancoStringConverter");

    /**
     * メタファイルの表示名を取得する。
     * 
     * @return メタファイルの表示名
     */
    public String getMetafileDisplayname() {
        // getString throws MissingResourceException when the key is absent from the bundle and its
        // parents.
        return fResourceBundle.getString("METAFILE_DISPLAYNAME");
    }
}
