/*
 * Opens a settings file in its editor through the workbench and checks that the fields show the
 * file's values. It then changes one field and follows the change through the document text, the
 * dirty flag and the saved file contents. The test creates and deletes its own project named
 * editor.
 */
package blanco.plugin.stringconverter.editors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Event;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.ide.IDE;
import org.junit.Test;

/**
 * 設定ファイル エディタのテスト。
 */
public class BlancoStringConverterEditorTest {

    /**
     * ファイルの設定を表示し、変更した入力欄をドキュメントに書き戻して保存する。
     */
    @Test
    public void editorLoadsChangesAndSaves() throws Exception {
        final IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject("editor");
        project.create(null);
        project.open(null);
        final IFile file = project.getFile("blancostringconverter.blancofw");
        file.create(new ByteArrayInputStream("<blanco><metadir>meta/stringconverter</metadir></blanco>"
                .getBytes(StandardCharsets.UTF_8)), false, null);
        final IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();

        final BlancoStringConverterEditor editor = (BlancoStringConverterEditor) IDE.openEditor(page, file);
        assertEquals("meta/stringconverter", editor.textMetadir.getText());
        // The file has no sourcedir element, so this field is empty and the freshly loaded editor
        // is not dirty.
        assertEquals("", editor.textSourcedir.getText());
        assertFalse(editor.isDirty());

        editor.textSourcedir.setText("src");
        // setText alone does not write back; the FocusOut event sent by hand plays the user
        // leaving the field, which rebuilds the document text from both fields.
        editor.textSourcedir.notifyListeners(SWT.FocusOut, new Event());
        final String xml = editor.getDocumentProvider().getDocument(editor.getEditorInput()).get();
        // Only the ending is compared because the serializer puts an XML declaration in front; the
        // new document keeps metadir and adds sourcedir after it.
        assertTrue(xml, xml.endsWith(
                "?><blanco><metadir>meta/stringconverter</metadir><sourcedir>src</sourcedir></blanco>"));
        assertTrue(editor.isDirty());

        // Saving with confirm set to false writes without asking; afterwards the file bytes must
        // equal the document text exactly.
        assertTrue(page.saveEditor(editor, false));
        assertFalse(editor.isDirty());
        assertEquals(xml, new String(file.getContents().readAllBytes(), StandardCharsets.UTF_8));
        page.closeEditor(editor, false);
        project.delete(true, null);
    }
}
