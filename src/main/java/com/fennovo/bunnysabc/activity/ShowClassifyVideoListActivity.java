package com.fennovo.bunnysabc.activity;

/**
 * The category lesson list with the header image: the same screen as TestDemoActivity, whose
 * fields its binding fills.
 */
public class ShowClassifyVideoListActivity extends TestDemoActivity {
}
