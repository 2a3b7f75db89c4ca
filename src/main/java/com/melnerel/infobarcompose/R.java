package com.melnerel.infobarcompose;

public final class R {
  public static final class id {
  }
  public static final class string {
  }
  public static final class style {
  }
}
