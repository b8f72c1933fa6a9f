package pl.lordator.android.lib.typeface;

public final class R {
  private R() {}

  public static final class attr {
    private attr() {}

    public static int typeface = 0x7f0405ef;

    public static int typeface_alternative = 0x7f0405f0;
  }

  public static final class styleable {
    private styleable() {}

    public static int[] FontText = new int [] {
            0x7f0405ef,
            0x7f0405f0
    };

    public static int FontText_typeface = 0;

    public static int FontText_typeface_alternative = 1;
  }
}
