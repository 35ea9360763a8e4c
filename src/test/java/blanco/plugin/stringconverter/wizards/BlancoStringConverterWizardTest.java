/*
 * Tests the new-file wizard as registered in the workbench. The wizard is looked up by id, given a
 * selection, and built into a dialog that is created but never opened, so its first page and its
 * wizard can be queried and finished directly. Each test gets a fresh open project named wizard.
 * tearDown closes the last dialog, closes all editors without saving, and deletes the project with
 * its contents. The cases cover a successful finish, a finish that fails because the file cannot
 * be created, and which selections allow finishing at all.
 */
package blanco.plugin.stringconverter.wizards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchWizard;
import org.eclipse.ui.PlatformUI;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * ワークベンチに登録されたウィザードのテスト。
 */
public class BlancoStringConverterWizardTest {

    /**
     * テスト対象のプロジェクト。
     */
    private IProject project;

    /**
     * ウィザードのダイアログ。
     */
    private WizardDialog dialog;

    /**
     * 開いたプロジェクトを作成する。
     */
    @Before
    public void setUp() throws Exception {
        project = ResourcesPlugin.getWorkspace().getRoot().getProject("wizard");
        project.create(null);
        project.open(null);
    }

    /**
     * ダイアログとエディタを閉じてプロジェクトを削除する。
     */
    @After
    public void tearDown() throws Exception {
        // dialog is set by openWizard, which every test calls; in statusPage it is the third
        // dialog, the first two having been closed already.
        dialog.close();
        PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().closeAllEditors(false);
        project.delete(true, null);
    }

    /**
     * ワークベンチの新規ウィザードの登録からウィザードを作成し、ダイアログに表示する。
     * 
     * @param selection
     *            選択されている要素
     * @return 最初のページ
     */
    private IWizardPage openWizard(final Object... selection) throws Exception {
        final IWorkbench workbench = PlatformUI.getWorkbench();
        // Going through the new wizard registry checks the plug-in registration as well;
        // findWizard gives null for an unknown id, which would fail here with a
        // NullPointerException.
        final IWorkbenchWizard wizard = workbench.getNewWizardRegistry().findWizard(
                "blanco.plugin.stringconverter.wizards.BlancoStringConverterWizard").createWizard();
        wizard.init(workbench, new StructuredSelection(selection));
        dialog = new WizardDialog(workbench.getActiveWorkbenchWindow().getShell(), wizard);
        // create builds the shell and pages without opening the dialog, so nothing blocks and the
        // first page becomes current.
        dialog.create();
        return dialog.getCurrentPage();
    }

    /**
     * 完了で設定ファイルを作成し、エディタで開く。
     */
    @Test
    public void finishCreatesFileAndOpensEditor() throws Exception {
        // Selecting the project is enough to finish; finishing writes the file and opens it in an
        // editor.
        assertTrue(openWizard(project).getWizard().performFinish());

        final IFile file = project.getFile("blancostringconverter.blancofw");
        // A new file holds only the XML declaration and an empty blanco root, with no metadir or
        // sourcedir.
        assertEquals("<?xml version=\"1.0\" encoding=\"UTF-8\"?><blanco/>",
                new String(file.getContents().readAllBytes(), StandardCharsets.UTF_8));
        final IEditorPart editor = PlatformUI.getWorkbench().getActiveWorkbenchWindow()
                .getActivePage().getActiveEditor();
        assertEquals("blanco.plugin.stringconverter.editors", editor.getSite().getId());
        assertEquals(file, editor.getEditorInput().getAdapter(IFile.class));
    }

    /**
     * ファイルシステムと同期していないために作成できない場合は完了せず、エディタも開かない。
     */
    @Test
    public void finishFailsWhenFileCannotBeCreated() throws Exception {
        final IFile file = project.getFile("blancostringconverter.blancofw");
        // Writing through java.nio puts the file on disk without the workspace knowing, so the
        // workspace still sees no file and creating it fails as out of sync.
        Files.writeString(file.getLocation().toFile().toPath(), "<blanco/>");
        final IWizardPage page = openWizard(project);
        // In automated mode ErrorDialog does not open its window, so the failure report cannot
        // block the test; the flag is static, so finally resets it and later tests see dialogs
        // again.
        ErrorDialog.AUTOMATED_MODE = true;
        try {
            assertFalse(page.getWizard().performFinish());
        } finally {
            ErrorDialog.AUTOMATED_MODE = false;
        }
        // The workspace still does not know the file, and no editor became active.
        assertFalse(file.exists());
        assertNull(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
                .getActiveEditor());
    }

    /**
     * プロジェクトが無い場合と閉じている場合は完了できず、既存のファイルは変更しない。
     */
    @Test
    public void statusPage() throws Exception {
        // With nothing selected, the page shows an error message and the wizard cannot finish.
        IWizardPage page = openWizard();
        assertEquals("プロジェクトを選んでください", page.getErrorMessage());
        assertFalse(page.isPageComplete());
        assertFalse(page.getWizard().canFinish());
        dialog.close();

        // A closed project as the selection also leaves the page incomplete, though its message is
        // not checked.
        project.close(null);
        page = openWizard(project);
        assertFalse(page.isPageComplete());
        assertFalse(page.getWizard().canFinish());
        dialog.close();

        project.open(null);
        final IFile file = project.getFile("blancostringconverter.blancofw");
        final String xml = "<blanco><metadir>meta</metadir></blanco>";
        file.create(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)), false, null);
        // Selecting the existing file rather than its project still completes the page; finishing
        // succeeds, but the file keeps its metadir content byte for byte.
        page = openWizard(file);
        assertTrue(page.isPageComplete());
        assertTrue(page.getWizard().performFinish());
        assertEquals(xml, new String(file.getContents().readAllBytes(), StandardCharsets.UTF_8));
    }
}
