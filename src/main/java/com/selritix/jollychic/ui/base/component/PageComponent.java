package com.selritix.jollychic.ui.base.component;

/**
 * Page-scoped component a page may provide to its views and helpers; pages without page-scoped
 * objects provide none (null).
 */
public class PageComponent {
}
