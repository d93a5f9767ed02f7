// Stand-in for symantec.itools.awt.util.dialog.ModalDialog of the Symantec component library: a
// dialog that is always modal.
package symantec.itools.awt.util.dialog;

import java.awt.Dialog;
import java.awt.Frame;

public class ModalDialog extends Dialog {
	public ModalDialog(Frame parent, String title) {
		super(parent, title, true);
	}
}
