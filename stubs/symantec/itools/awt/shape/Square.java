// Stand-in for symantec.itools.awt.shape.Square of the Symantec component library: a Rect that is
// as high as it is wide.
package symantec.itools.awt.shape;

public class Square extends Rect {
	public void setBounds(int x, int y, int width, int height) {
		super.setBounds(x, y, width, width);
	}
}
