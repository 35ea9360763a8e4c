/*
 * New-file wizard that puts blancostringconverter.blancofw in the root of the selected project and
 * opens it in the plugin's editor. init must run first, because it stores the selection that
 * addPages hands to each of the five pages and that performFinish resolves to a project. On
 * finish, the project comes from the static getProject, which the first page also calls to report
 * the file's state. doFinish writes a minimal XML document only when the file is absent, and the
 * file is then opened by editor id.
 */
package blanco.plugin.stringconverter.wizards;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectNature;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.ide.IDE;

/**
 * Wizard that creates "blancostringconverter.blancofw" in the root of the
 * selected project (if missing) and opens it in the editor.
 */

public abstract class AbstractBlancoStringConverterWizard extends Wizard implements INewWizard {
    /**
     * Set by init and read by addPages and performFinish; it stays null until init has run.
     */
    private ISelection selection;

    /**
     * Constructor for AbstractBlancoStringConverterWizard.
     */
    public AbstractBlancoStringConverterWizard() {
        super();
        setNeedsProgressMonitor(true);
        setWindowTitle("blancoStringConverter Wizard");
    }

    public void init(IWorkbench workbench, IStructuredSelection selection) {
    this.selection = selection;
    }

    /**
     * Creates the file if needed and opens it in the editor.
     */
    public boolean performFinish() {
        // Returning false when no project can be found keeps the wizard dialog open instead of
        // finishing.
        final IProject proj = AbstractBlancoStringConverterWizard.getProject(selection);
        if (proj == null) {
            return false;
        }
        
        final IFile file = proj.getFile("blancostringconverter.blancofw");
        // doFinish has already shown an error dialog when it returns false, so the wizard simply
        // stays open.
        if (!doFinish(file)) {
            return false;
        }
        
        // The editor is chosen by this explicit id rather than by the file's default association.
        final IWorkbenchPage page = PlatformUI.getWorkbench()
                .getActiveWorkbenchWindow().getActivePage();
        try {
            IDE.openEditor(page, file,
                    "blanco.plugin.stringconverter.editors");
        } catch (PartInitException e) {
        }
        
        // Finishing counts as successful once the file exists, whether or not the editor could be
        // opened.
        return true;
    }

    /**
     * Pages appear in this order: the file status page, the three information pages, and the
     * completion page. Each one is given the selection stored by init.
     */
    public void addPages() {
        final AbstractBlancoStringConverterWizardPage page = new BlancoStringConverterWizardPage(selection);
        addPage(page);

        final BlancoStringConverterWizardPage2 page2 = new BlancoStringConverterWizardPage2(selection);
        addPage(page2);

        final BlancoStringConverterWizardPage3 page3 = new BlancoStringConverterWizardPage3(selection);
        addPage(page3);

        final BlancoStringConverterWizardPage4 page4 = new BlancoStringConverterWizardPage4(selection);
        addPage(page4);

        final AbstractBlancoStringConverterWizardPage99 page99 = new BlancoStringConverterWizardPage99(selection);
        addPage(page99);
    }

    /**
     * Selectionから起動されたプロジェクトを取得する。
     * 
     * @param selection
     *            処理対象となるISelection
     * @return 取り出したプロジェクト
     */
    public static IProject getProject(final ISelection selection) {
        // The project comes from the first selected element. Project natures and resources both
        // map to their project, so selecting any file inside a project puts the settings file in
        // that project's root.
        IProject proj = null;

        // Callers must pass a structured selection, because the cast is unconditional.
        final IStructuredSelection ssel = (IStructuredSelection) selection;
        // An empty selection yields null, which both the wizard and the first page treat as "no
        // project".
        if (ssel.isEmpty()) {
            return null;
        }
        final Object obj = ssel.getFirstElement();

        if (obj instanceof IProjectNature) {
            final IProjectNature nature = (IProjectNature) obj;
            proj = nature.getProject();
        } else if (obj instanceof IResource) {
            final IResource res = (IResource) obj;
            proj = res.getProject();
        } else {
            // An element that is neither a nature nor a resource has its class printed to standard
            // output, and the method returns null.
            System.out.println(obj.getClass());

            return null;
        }

        return proj;
    }

    /**
     * The worker method. It creates the file if missing; an existing file is
     * left unchanged. A failure to create it is shown in an error dialog.
     * 
     * @return false if the file could not be created
     */

    private boolean doFinish(final IFile file) {
        try {
            // The content stream is opened even when the file already exists, and it is closed on
            // both paths.
            final InputStream stream = openContentStream();
            if (!file.exists()) {
                // The file is created with force set to false and no progress monitor. A
                // CoreException thrown here goes to the error dialog below.
                file.create(stream, false, null);
            }
            stream.close();
        } catch (IOException e) {
        } catch (CoreException e) {
            e.printStackTrace();
            // The dialog shows the status carried by the CoreException, under the wizard's own
            // title.
            ErrorDialog.openError(getShell(), getWindowTitle(),
                    "blancostringconverter.blancofw を作成できませんでした。", e.getStatus());
            return false;
        }
        return true;
    }

    /**
     * We will initialize file contents with an empty blanco document.
     */

    private InputStream openContentStream() {
        // The XML declaration names UTF-8, which matches the encoding the editor uses when it
        // parses the text and writes it back.
        final String contents = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><blanco/>";
        return new ByteArrayInputStream(contents.getBytes());
    }
}
