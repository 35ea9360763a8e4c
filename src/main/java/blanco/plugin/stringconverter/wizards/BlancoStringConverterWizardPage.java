package blanco.plugin.stringconverter.wizards;

import org.eclipse.jface.viewers.ISelection;

/**
 * The first wizard page. It shows the state of the settings file
 * (blancostringconverter.blancofw) in the selected project.
 */

public class BlancoStringConverterWizardPage extends AbstractBlancoStringConverterWizardPage {

    public BlancoStringConverterWizardPage(final ISelection selection) {
        // Only passes the selection on; all the behaviour is in the parent.
        super(selection);
    }
}
