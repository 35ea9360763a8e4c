/*
 * Stand-in for the XML utility of the blanco commons library, which is not shipped with this
 * plug-in: only the two members that the editor calls, done with the JDK's own XML transforms.
 */
package blanco.commons.util;

import java.io.InputStream;
import java.io.OutputStream;

import javax.xml.transform.Source;
import javax.xml.transform.Result;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMResult;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.w3c.dom.Document;

/**
 * XMLのストリームとDOMを相互に変換するユーティリティ。
 */
public class BlancoXmlUtil {

    /**
     * XMLのストリームを読み込んでDOMに変換する。
     * 
     * @param inStream
     *            入力となるXMLのストリーム
     * @return 読み込んだDOM
     */
    public static DOMResult transformStream2Dom(final InputStream inStream) {
        final DOMResult result = new DOMResult();
        transform(new StreamSource(inStream), result);
        return result;
    }

    /**
     * DOMをXMLとしてストリームに書き出す。
     * 
     * @param document
     *            書き出すDOM
     * @param outStream
     *            出力先のストリーム
     */
    public static void transformDom2Stream(final Document document,
            final OutputStream outStream) {
        transform(new DOMSource(document), new StreamResult(outStream));
    }

    /**
     * 恒等変換を行う。
     * 
     * @param source
     *            変換元
     * @param result
     *            変換先
     */
    private static void transform(final Source source, final Result result) {
        try {
            TransformerFactory.newInstance().newTransformer().transform(source, result);
        } catch (TransformerException e) {
            throw new IllegalArgumentException("XMLの変換に失敗しました。", e);
        }
    }
}
