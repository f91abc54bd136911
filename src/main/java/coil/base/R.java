package coil.base;

/** The resource class for Coil. */
public final class R {

  private R() {}

  public static final class id {

    public static int coil_request_manager = 2131230941;

    private id() {}
  }
}
