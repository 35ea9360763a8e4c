/*
 * Shows the settings file as two labelled input fields instead of text. On opening, the XML text
 * is parsed into a DOM, and the metadir and sourcedir children of the root element fill the
 * fields. When a field loses focus, the fields are turned back into a fresh blanco document
 * holding metadir and then sourcedir. The editor test expects that document to replace the
 * editor's text. The two Internal methods overridden here are the hooks for reading and writing
 * the DOM.
 */
package blanco.plugin.stringconverter.editors;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.dom.DOMResult;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IMemento;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * blancoStringConverter設定ファイル エディタ。
 * 
 * blancostringconverter.blancofwファイルのメタディレクトリとソースフォルダを編集します。
 */
public class BlancoStringConverterEditor extends AbstractBlancoStringConverterEditor {

    /**
     * メタディレクトリの入力欄。
     */
    Text textMetadir;

    /**
     * ソースフォルダの入力欄。
     */
    Text textSourcedir;

    /**
     * テキストの代わりに設定の入力欄を作成し、テキストエディタの内容を読み込む。
     */
    public void createPartControl(final Composite parent) {
        // Two columns put each label in the left cell and its input field to the right, giving one
        // row per setting.
        final GridLayout gridLayout = new GridLayout();
        gridLayout.numColumns = 2;
        final Composite container = new Composite(parent, SWT.NULL);
        container.setLayout(gridLayout);

        final Label label1 = new Label(container, SWT.NULL);
        label1.setText("メタディレクトリ (フォルダ名は meta/stringconverter を強く推奨します)");
        textMetadir = new Text(container, SWT.BORDER);
        textMetadir.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        // Losing focus triggers writing the fields back into the document; the editor test fires a
        // FocusOut event on a field and then finds the new XML in the document.
        setFocusLostHandler(textMetadir);

        final Label label2 = new Label(container, SWT.NULL);
        label2.setText("ソースフォルダ (フォルダ名は src を推奨)");
        textSourcedir = new Text(container, SWT.BORDER);
        textSourcedir.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        setFocusLostHandler(textSourcedir);

        // Loading must come after both fields exist, since it fills them with the values read from
        // the document.
        loadFromTextEditor();
    }

    /**
     * ルート要素blancoの子要素metadirとsourcedirの内容を入力欄に設定する。
     */
    protected void loadFromTextEditorInternal(final DOMResult elm) {
        // The node is cast to a Document, which holds when the DOMResult was filled by parsing a
        // whole stream; the root's own name is not checked, so any root element is read as if it
        // were blanco.
        final Element root = ((Document) elm.getNode()).getDocumentElement();
        // A missing child gives an empty field; for example, a file with only metadir leaves the
        // source folder field blank.
        textMetadir.setText(getChildText(root, "metadir"));
        textSourcedir.setText(getChildText(root, "sourcedir"));
    }

    /**
     * 入力欄の内容から設定ファイルのDOMを作成する。
     */
    protected Document saveToTextEditorInternal() {
        final Document dom;
        try {
            // On a configuration failure the trace is printed and null is returned, so no document
            // is built.
            dom = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
            return null;
        }
        // Both children are always written, in this order and even when a field is empty, so
        // saving a file that lacked sourcedir adds an empty sourcedir element.
        final Element root = dom.createElement("blanco");
        dom.appendChild(root);
        final Element metadir = dom.createElement("metadir");
        metadir.setTextContent(textMetadir.getText());
        root.appendChild(metadir);
        final Element sourcedir = dom.createElement("sourcedir");
        sourcedir.setTextContent(textSourcedir.getText());
        root.appendChild(sourcedir);
        return dom;
    }

    /**
     * テキストを表示しないため、テキストの選択位置は保存しない。
     */
    public void saveState(final IMemento memento) {
    }

    /**
     * 子要素の文字列を取得する。
     * 
     * @param parent
     *            親要素
     * @param name
     *            子要素の名前
     * @return 子要素の文字列。子要素が無い場合は空文字列。
     */
    private static String getChildText(final Element parent, final String name) {
        // Only element children are compared, so whitespace and comment nodes between them are
        // skipped; the first element with the name wins, and getTextContent joins the text of all
        // its descendants.
        for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element && name.equals(node.getNodeName())) {
                return node.getTextContent();
            }
        }
        return "";
    }
}
