/*
 * Exposes a source, as a MonthTextWatcher, together with its SourceOptions.
 */
package app.source;

import options.SourceOptions;

import watcher.MonthTextWatcher;

public interface DataSource {
   MonthTextWatcher getSource();

   SourceOptions getOptions();
}
