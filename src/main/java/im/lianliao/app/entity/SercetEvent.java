/*
 * Wraps a single boolean, given in the constructor and changeable later through setSercet.
 */
package im.lianliao.app.entity;

/**
 * 设置阅后即焚
 */

public class SercetEvent {

  private boolean isSercet;

  public SercetEvent(boolean isSercet) {
    this.isSercet = isSercet;
  }

  public boolean isSercet() {
    return isSercet;
  }

  public void setSercet(boolean sercet) {
    isSercet = sercet;
  }
}
