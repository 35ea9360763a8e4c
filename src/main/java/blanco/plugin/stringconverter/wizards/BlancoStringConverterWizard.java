package blanco.plugin.stringconverter.wizards;

/**
 * Wizard that creates "blancostringconverter.blancofw" in the root of the
 * selected project (if missing) and opens it in the editor.
 */

public class BlancoStringConverterWizard extends AbstractBlancoStringConverterWizard {
}
