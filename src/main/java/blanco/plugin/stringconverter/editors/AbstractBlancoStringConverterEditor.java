/*
 * Base for a text editor whose subclasses edit the document through their own SWT controls, while
 * the XML text remains the stored form. loadFromTextEditor parses the current document text into a
 * DOM and hands it to loadFromTextEditorInternal. saveToTextEditor takes a DOM from
 * saveToTextEditorInternal, serializes it and writes it back into the document. Subclasses
 * register controls with setFocusLostHandler so that leaving a control writes the model back, and
 * both directions use the document from the provider installed in the constructor.
 */
package blanco.plugin.stringconverter.editors;

import blanco.commons.util.BlancoXmlUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

import javax.xml.transform.dom.DOMResult;

import org.eclipse.jface.text.IDocument;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.editors.text.TextEditor;
import org.w3c.dom.Document;

public abstract class AbstractBlancoStringConverterEditor extends TextEditor {

    /**
     * ドキュメントプロバイダを設定する。
     */
    public AbstractBlancoStringConverterEditor() {
        super();
        // The provider is installed in the constructor so that it is in place before the editor is
        // given its input and asks for its document.
        setDocumentProvider(new BlancoStringConverterDocumentProvider());
    }

    /**
     * Final and empty, so the editor does nothing when asked to take focus, and subclasses cannot
     * change that.
     */
    public final void setFocus() {
    }

    public final boolean isSaveAsAllowed() {
        // Save As is turned off, so the edited file cannot be written under another name from this
        // editor.
        return false;
    }

    /**
     * Closing the editor with unsaved changes asks about saving them.
     */
    public final boolean isSaveOnCloseNeeded() {
        return true;
    }

    /**
     * サブクラス側に公開する、フォーカス移動時にテキストエディタに
     * 保存するためのメソッド。
     * 
     * @param target
     *            対象となるSwtコントロール
     */
    protected final void setFocusLostHandler(final Control target) {
    target.addFocusListener(new FocusListener() {

            public void focusGained(FocusEvent e) {
            // Do nothing.
            }

            public void focusLost(FocusEvent e) {
            // Each focus loss writes the current model into the document, so edits made in the
            // control reach the text as soon as the user leaves it.
            saveToTextEditor();
            }

        });
    }
    
    /**
     * テキストエディタの内容から、このエディタの状態を更新する。
     */
    protected final void loadFromTextEditor() {
    final IDocument doc = getDocumentProvider().getDocument(getEditorInput());
    final String editorText = doc.get();

    DOMResult elm = null;
    try {
        // The text is encoded as UTF-8 bytes for the stream-based XML parser. If that encoding is
        // unavailable, the method returns without calling the subclass, and the subclass state
        // stays as it was.
        final InputStream is = new ByteArrayInputStream(editorText
                .getBytes("UTF-8"));
        elm = BlancoXmlUtil.transformStream2Dom(is);
    } catch (UnsupportedEncodingException e) {
        e.printStackTrace();
        return;
    }

    loadFromTextEditorInternal(elm);
    }

    /**
     * loadFromTextEditorの実装メソッド。
     * 
     * @param elm
     *            テキストエディタの内容から生成したDOM。
     */
    protected abstract void loadFromTextEditorInternal(final DOMResult elm);

    /**
     * テキストエディタ層に対して情報を保管する。
     */
    protected final void saveToTextEditor() {
    final Document dom = saveToTextEditorInternal();
    
    // A null DOM from the subclass means there is nothing to write, and the document is left
    // untouched.
    if (dom == null) return;
    
    final ByteArrayOutputStream stream = new ByteArrayOutputStream();
    BlancoXmlUtil.transformDom2Stream(dom, stream);
    
    try {
        stream.flush();
        
        final String result = new String(stream.toByteArray(), "UTF-8");
        final String pastEditorText = getDocumentProvider().getDocument(
                getEditorInput()).get();
        
        // The document is replaced only when the text differs, so an unchanged model fires no
        // document change. For example, a focus loss with no edit leaves the document exactly as
        // it was.
        if (!pastEditorText.equals(result)) {
            getDocumentProvider().getDocument(getEditorInput()).set(result);
        }
    } catch (UnsupportedEncodingException e) {
        e.printStackTrace();
    } catch (IOException e) {
        e.printStackTrace();
    }
    }

    /**
     * saveToTextEditorの実装メソッド。
     * 
     * @return 保管対象となるDOMオブジェクト。
     */
    protected abstract Document saveToTextEditorInternal();
}
