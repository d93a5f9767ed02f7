// Stand-in for symantec.itools.awt.util.ToolBarSpacer of the Symantec component library: an empty
// gap between groups of tool buttons.
package symantec.itools.awt.util;

import java.awt.Component;

public class ToolBarSpacer extends Component {
}
