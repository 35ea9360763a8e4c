/*
 * First wizard page. It explains the wizard's purpose and reports whether the settings file can be
 * created in the selected project. It builds its labels with default text for the "new file" case.
 * It then resolves the project through the wizard's static getProject and rewrites two status
 * labels for three cases: no project, a closed project, or a file that already exists. In the
 * first two cases the page is marked incomplete and an error message is shown.
 */
package blanco.plugin.stringconverter.wizards;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * The first wizard page. It shows the state of the settings file
 * (blancostringconverter.blancofw) in the selected project.
 */

public abstract class AbstractBlancoStringConverterWizardPage extends WizardPage {

    /**
     * Received from the wizard; it is only read once the controls exist.
     */
    private ISelection selection;
    
    /**
     * The two status labels start with the "create new file" text and are overwritten by the
     * checks at the end of createControl.
     */
    private Label labelMessage1;
    private Label labelMessage2;

    public AbstractBlancoStringConverterWizardPage(ISelection selection) {
        super("wizardPage");
        setTitle("blancoStringConverter プラグイン 利用支援ウィザード");
        this.selection = selection;
    }

    /**
     * @see IDialogPage#createControl(Composite)
     */
    public void createControl(Composite parent) {
        // A single column puts every label on its own row.
        final GridLayout gridLayout = new GridLayout();
        gridLayout.numColumns = 1;
        final Composite container = new Composite(parent, SWT.NULL);
        container.setLayout(gridLayout);
        
        final Label label = new Label(container, SWT.NULL);
        label.setText("blancoStringConverter Wizardへようこそ！");

        final Label label2 = new Label(container, SWT.NULL);
                label2.setText("このウィザードはblancoStringConverterプラグインが利用可能になるまでの手順をお手伝いします。");
        
        // An empty label serves as a blank spacer row.
        final Label dummy = new Label(container, SWT.NULL);
        dummy.setText("");
        
        final Label label3 = new Label(container, SWT.NULL);
        label3.setText("このウィザードの主たる目的は、設定ファイル(blancostringconverter.blancofw)をプロジェクトのルートフォルダに作成することです。");

        final Label label4 = new Label(container, SWT.NULL);
        label4.setText("設定ファイル(blancostringconverter.blancofw)に関する状況は下記のようになっています。");
        
        labelMessage1 = new Label(container, SWT.NULL);
        labelMessage1.setText("  1.プロジェクトのルートフォルダに blancostringconverter.blancofwファイルを新規に作成します。");

        labelMessage2 = new Label(container, SWT.NULL);
        labelMessage2.setText("  2.ウィザードを完了(Finish)を行うことにより新規にblancostringconverter.blancofwファイルを作成して編集を行うことができます。");
        
        // The control is set before the checks, so each early return below still leaves the page
        // with its control.
        setControl(container);

        // getProject is the static method inherited from the abstract wizard and is called through
        // the subclass name.
        final IProject proj = BlancoStringConverterWizard.getProject(this.selection);
        if (proj == null) {
            setErrorMessage("プロジェクトを選んでください");
            // Wizard's default canFinish needs every page to be complete, so this disables Finish
            // until the wizard is reopened with a project selected.
            setPageComplete(false);
            labelMessage1.setText("  1.プロジェクトが選択されていません。");
            labelMessage2.setText("  2.プロジェクトの中にしか blancostringconverter.blancofwファイルは作成できません。");
            return;
        }
        // A closed project is rejected the same way, because its files cannot be created.
        if (!proj.isOpen()) {
            setPageComplete(false);
            setErrorMessage("開いているプロジェクトを選択してから、再度ウィザードを実行してください。");
            labelMessage1.setText("  1.選択されたプロジェクトは開かれていません。");
            labelMessage2.setText("  2.プロジェクトの中にしか blancostringconverter.blancofwファイルは作成できません。");
            return;
        }
        final IFile file = proj.getFile("blancostringconverter.blancofw");
        // An existing file only changes the messages; the page stays complete, and finishing opens
        // that file unchanged.
        if (file.exists()) {
            labelMessage1.setText("  1.既にプロジェクトのルートに blancostringconverter.blancofwファイルが存在しています。");
            labelMessage2.setText("  2.ウィザードを完了(Finish)を行うことにより既存のblancostringconverter.blancofwファイルの編集を行うことができます。");
        }
    }
}
