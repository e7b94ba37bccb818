/*
 * Holds one int, dissolve, set by constructor or setter; the no-argument constructor leaves it 0.
 */
package im.lianliao.app.entity;

/**
 * 群配置解散类
 */

public class TeamBan {

  private int dissolve;

  public TeamBan() {

  }

  public TeamBan(int dissolve) {
    this.dissolve = dissolve;
  }

  public int getDissolve() {
    return dissolve;
  }

  public void setDissolve(int dissolve) {
    this.dissolve = dissolve;
  }
}
