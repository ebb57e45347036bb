/*
 * Maps each listed UI state, model or view model name to a distinct int, numbered consecutively
 * from 0 in character order of the names. Code can then pass a compact int key instead of the name
 * itself.
 */
package jp.co.draratro.mc.camera;

public class BR {
  /**
   * _all takes 0, the lowest value. The rest run from 1 to 36 with no gaps or repeats, so each id
   * identifies exactly one name.
   */
  public static final int _all = 0;

  public static final int apertureUiState = 1;

  public static final int basicModeColorToneProfileUiState = 2;

  public static final int basicModeCommonUiState = 3;

  public static final int basicModeQuickSettingUiState = 4;

  public static final int basicModeTopPaneUiState = 5;

  public static final int bokehUiState = 6;

  public static final int cameraSettingsModel = 7;

  public static final int cameraStatusModel = 8;

  public static final int captureControlUiState = 9;

  public static final int flashUiState = 10;

  public static final int focusMagnificationUiState = 11;

  public static final int indicatorUiState = 12;

  public static final int labelCount = 13;

  public static final int launcherModel = 14;

  public static final int lensUiState = 15;

  public static final int macroFallbackUiState = 16;

  public static final int messageUiState = 17;

  public static final int modeDialUiState = 18;

  public static final int orientationViewModel = 19;

  public static final int proModeBottomPaneUiState = 20;

  public static final int proModeCommonUiState = 21;

  public static final int proModeFinderOverlayUiState = 22;

  public static final int proModeFirstInDialogUiState = 23;

  public static final int proModeFnUiState = 24;

  public static final int proModeFocusUiState = 25;

  public static final int proModeTopPaneUiState = 26;

  public static final int proModeWbUiState = 27;

  public static final int singleLensVm = 28;

  /**
   * This name sorts after singleLensVm because uppercase letters precede lowercase in character
   * order. So ids 28 and 29 are separate keys, though the two names differ mainly in case.
   */
  public static final int singlelensModel = 29;

  public static final int streamingUiState = 30;

  public static final int systemStatusModel = 31;

  public static final int teleMacroUiState = 32;

  public static final int thermalUiState = 33;

  public static final int viewFinderUiState = 34;

  public static final int youtubeLiveChatUiState = 35;

  /**
   * 36 is the highest id, giving 37 constants in all, counting _all.
   */
  public static final int zoomHintTextUiState = 36;
}
