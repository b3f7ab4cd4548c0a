package com.selritix.jollychic.ui.other.func.deeplink.parser;

/**
 * <br> ClassName:   BoutiquePreviewParser
 */

public class BoutiquePreviewParser extends DefaultParser {}
