/*
 * Builds a screen of sliding-menu settings. Two radio groups, four seek bars and two checkboxes
 * each get a listener bound to this activity. Each control is set to its starting state before its
 * listener is attached, so the starting values do not fire the listeners.
 */
package com.jeremyfeinstein.slidingmenu.example;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import com.gu.elections.main.R;

public class PropertiesActivity extends BaseActivity 
{
  
  public PropertiesActivity()
  {
    super(R.string.properties);
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState) 
  {
    super.onCreate(savedInstanceState);
    
    setSlidingActionBarEnabled(true);
    setContentView(R.layout.properties);
    
    RadioGroup modeGroup = (RadioGroup) findViewById(R.id.mode);
    modeGroup.check(R.id.left);
    modeGroup.setOnCheckedChangeListener(new MenuModeListener(this));

    RadioGroup touchGroup = (RadioGroup) findViewById(R.id.touch_above);
    touchGroup.check(R.id.touch_above_full);
    touchGroup.setOnCheckedChangeListener(new TouchModeListener(this));

    SeekBar scrollBar = (SeekBar) findViewById(R.id.scroll_scale);
    // Each seek bar runs from 0 to 1000. A progress of 333 is a third of the range, and 750, 75
    // and 666 below are 75, 7.5 and 66.6 percent.
    scrollBar.setMax(1000);
    scrollBar.setProgress(333);
    scrollBar.setOnSeekBarChangeListener(new BehindOffsetListener(this));

    SeekBar behindWidthBar = (SeekBar) findViewById(R.id.behind_width);
    behindWidthBar.setMax(1000);
    behindWidthBar.setProgress(750);
    behindWidthBar.setOnSeekBarChangeListener(new BehindWidthListener(this));

    CheckBox shadowEnabled = (CheckBox) findViewById(R.id.shadow_enabled);
    shadowEnabled.setChecked(true);
    shadowEnabled.setOnCheckedChangeListener(new ShadowToggleListener(this));

    SeekBar shadowWidthBar = (SeekBar) findViewById(R.id.shadow_width);
    shadowWidthBar.setMax(1000);
    shadowWidthBar.setProgress(75);
    shadowWidthBar.setOnSeekBarChangeListener(new ShadowWidthListener(this));

    CheckBox fadeEnabled = (CheckBox) findViewById(R.id.fade_enabled);
    fadeEnabled.setChecked(true);
    fadeEnabled.setOnCheckedChangeListener(new FadeEnabledListener(this));
    
    SeekBar fadeDegreeBar = (SeekBar) findViewById(R.id.fade_degree);
    fadeDegreeBar.setMax(1000);
    fadeDegreeBar.setProgress(666);
    fadeDegreeBar.setOnSeekBarChangeListener(new FadeDegreeListener(this));
  }
}
