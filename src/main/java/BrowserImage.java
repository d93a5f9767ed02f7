/*
 * Loads the tree-view icons: one root image, one controller image, and two parallel arrays of
 * device images indexed by device type. When a running applet is found, files are resolved against
 * the applet's code base. Otherwise they are resolved through the frame's toolkit as paths
 * relative to the working directory. Both branches fill the same fields with the same files in the
 * same order, so only the lookup method differs.
 */
import java.applet.Applet;
import java.awt.Image;
import java.awt.Toolkit;

import symantec.itools.lang.Context;

public class BrowserImage {

  public Image tvRootImage; // Top level root image
  public Image tvCtrlImage; // First level controller image
  /**
   * Each array holds 17 images, and a device type code is the index: per the comments below, 3 is
   * a disk, 8 a CD and 12 a tape. Any code outside 0 to 16 throws ArrayIndexOutOfBoundsException.
   */
  public Image [] tvDevImage, bigImage;  // Second level device image

  /**
   * These 17 names line up index for index with the entries of the arrays built in the
   * constructor.
   */
  public final String Image32[] = {
      "gif/unkn16.gif",  "gif/other16.gif",
      "gif/unkn16.gif",  "gif/disk32.gif",   "gif/remove32.gif",
      "gif/unkn32.gif",  "gif/worm32.gif",   "gif/mo32.gif",
      "gif/cd32.gif",    "gif/mo32.gif",     "gif/remove32.gif",
      "gif/mo32.gif",    "gif/tape32.gif",   "gif/disk32.gif",
      "gif/medium32.gif","gif/cd32.gif",     "gif/mo32.gif" };

  public BrowserImage(Frame1 f) {

    Applet a= Context.getApplet();
    Toolkit toolkit = f.getToolkit();

    // The applet path takes precedence; the toolkit is used only when no applet is found.
    if(a!=null) {

      // getImage(URL, String) resolves the name relative to the directory the applet's classes
      // were loaded from.
      tvRootImage = a.getImage(a.getCodeBase(), "gif/root16.gif");
      tvCtrlImage = a.getImage(a.getCodeBase(), "gif/hba16.gif");

      // Position is meaning here: inserting or removing an entry shifts the image of every later
      // type code.
      Image timg[] = {
      a.getImage(a.getCodeBase(), "gif/unkn16.gif"),   //unknwn
      a.getImage(a.getCodeBase(), "gif/other16.gif"),  //other
      a.getImage(a.getCodeBase(), "gif/unkn16.gif"),      //not defined

      a.getImage(a.getCodeBase(), "gif/disk16.gif"),       //dd
      a.getImage(a.getCodeBase(), "gif/remove16.gif"),     //dd-removable
      a.getImage(a.getCodeBase(), "gif/unkn16.gif"),
      a.getImage(a.getCodeBase(), "gif/worm16.gif"),       //Write-once_dd
      a.getImage(a.getCodeBase(), "gif/mo16.gif"),
      a.getImage(a.getCodeBase(), "gif/cd16.gif"),         //cd rom
      a.getImage(a.getCodeBase(), "gif/mo16.gif"),
      a.getImage(a.getCodeBase(), "gif/remove16.gif"),
      a.getImage(a.getCodeBase(), "gif/mo16.gif"),      //medOptic
      a.getImage(a.getCodeBase(), "gif/tape16.gif"),    //cas
      a.getImage(a.getCodeBase(), "gif/disk16.gif"),    //dd8
      a.getImage(a.getCodeBase(), "gif/medium16.gif"),  //auto
      a.getImage(a.getCodeBase(), "gif/cd16.gif"),
      a.getImage(a.getCodeBase(), "gif/mo16.gif") };    //removable optic

      // The first three entries reuse the small unknown and other files, so types 0 to 2 show the
      // same image in both arrays.
      Image timg32[] = {
      a.getImage(a.getCodeBase(), "gif/unkn16.gif"),      //unknwn
      a.getImage(a.getCodeBase(), "gif/other16.gif"),     //other
      a.getImage(a.getCodeBase(), "gif/unkn16.gif"),      //not defined

      a.getImage(a.getCodeBase(), "gif/disk.gif"),        //dd
      a.getImage(a.getCodeBase(), "gif/remove.gif"),      //dd-removable
      a.getImage(a.getCodeBase(), "gif/unkn.gif"),
      a.getImage(a.getCodeBase(), "gif/worm.gif"),        //write-once dd
      a.getImage(a.getCodeBase(), "gif/mo.gif"),
      a.getImage(a.getCodeBase(), "gif/cd.gif"),          //cd
      a.getImage(a.getCodeBase(), "gif/mo.gif"),
      a.getImage(a.getCodeBase(), "gif/remove.gif"),
      a.getImage(a.getCodeBase(), "gif/mo.gif"),          //optical
      a.getImage(a.getCodeBase(), "gif/tape.gif"),        //cas
      a.getImage(a.getCodeBase(), "gif/disk.gif"),        //dd8
      a.getImage(a.getCodeBase(), "gif/medium.gif"),      //auto
      a.getImage(a.getCodeBase(), "gif/cd.gif"),
      a.getImage(a.getCodeBase(), "gif/mo.gif") };    //removable optic

      // The arrays are assigned only inside a branch; if neither an applet nor a toolkit is
      // available, every image field stays null.
      tvDevImage = timg;
      bigImage = timg32;
    }
    else if(toolkit!=null) {

      // Toolkit.getImage(String) reads the file relative to the process's current working
      // directory.
      tvRootImage = toolkit.getImage("gif/root16.gif");
      tvCtrlImage = toolkit.getImage("gif/hba16.gif");

      // This order must match the applet branch so a type code maps to the same icon in both
      // modes.
      Image timg[] = {
      toolkit.getImage("gif/unkn16.gif"),   //unknwn
      toolkit.getImage("gif/other16.gif"),  //other
      toolkit.getImage("gif/unkn16.gif"),      //not defined

      toolkit.getImage("gif/disk16.gif"),       //dd
      toolkit.getImage("gif/remove16.gif"),     //dd-removable
      toolkit.getImage("gif/unkn16.gif"),
      toolkit.getImage("gif/worm16.gif"),       //Write-once_dd

                              toolkit.getImage("gif/mo16.gif"),
                              toolkit.getImage("gif/cd16.gif"),         //cd rom
                              toolkit.getImage("gif/mo16.gif"),
                              toolkit.getImage("gif/remove16.gif"),
      toolkit.getImage("gif/mo16.gif"),      //medOptic
      toolkit.getImage("gif/tape16.gif"),    //cas
      toolkit.getImage("gif/disk16.gif"),    //dd8
      toolkit.getImage("gif/medium16.gif"),  //auto
      toolkit.getImage("gif/cd16.gif"),

                               toolkit.getImage("gif/mo16.gif") };    //removable optic

      Image timg32[] = {
      toolkit.getImage("gif/unkn16.gif"),      //unknwn
      toolkit.getImage("gif/other16.gif"),     //other
      toolkit.getImage("gif/unkn16.gif"),      //not defined

      toolkit.getImage("gif/disk.gif"),        //dd
      toolkit.getImage("gif/remove.gif"),      //dd-removable
      toolkit.getImage("gif/unkn.gif"),
      toolkit.getImage("gif/worm.gif"),        //write-once dd

                              toolkit.getImage("gif/mo.gif"),
                              toolkit.getImage("gif/cd.gif"),          //cd
                              toolkit.getImage("gif/mo.gif"),
                              toolkit.getImage("gif/remove.gif"),
      toolkit.getImage("gif/mo.gif"),          //optical
      toolkit.getImage("gif/tape.gif"),        //cas
      toolkit.getImage("gif/disk.gif"),        //dd8
      toolkit.getImage("gif/medium.gif"),      //auto
      toolkit.getImage("gif/cd.gif"),

                              toolkit.getImage("gif/mo.gif") };    //removable optic
      tvDevImage = timg;
      bigImage = timg32 ;
    }
  }
}
